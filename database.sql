-- The plug-in's database and user (plugins/Core/database.yml); run as root: sudo mariadb < database.sql
CREATE DATABASE IF NOT EXISTS core;
CREATE USER IF NOT EXISTS 'core'@'localhost' IDENTIFIED BY 'core';
CREATE USER IF NOT EXISTS 'core'@'127.0.0.1' IDENTIFIED BY 'core';
GRANT ALL ON core.* TO 'core'@'localhost';
GRANT ALL ON core.* TO 'core'@'127.0.0.1';

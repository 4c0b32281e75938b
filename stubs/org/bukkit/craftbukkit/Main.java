/*
 * Stand-in for CraftBukkit 1.8.8's start (the host is not served): starts the stand-in server and
 * its web services stand-in, enables the plug-in that plugin.yml names, then reads console lines
 * (see CraftServer.console) until "stop" or the end of input, and disables it.
 */
package org.bukkit.craftbukkit;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

import standin.WebServices;

public class Main {

	/** Where the web services stand-in listens; plugins/Core/config.yml points there. */
	public static final int WEB_SERVICES_PORT = 25580;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		MinecraftServer server = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
			if (line.trim().isEmpty()) continue;
			try {
				server.server.console(line.trim());
			} catch (Exception e) {
				System.out.println("Error: " + e);
			}
		}
		server.server.disablePlugins();
		server.safeShutdown();
		System.exit(0);
	}

	public static MinecraftServer start() throws Exception {
		WebServices.start(WEB_SERVICES_PORT);
		MinecraftServer server = new MinecraftServer();
		Map<String, Object> description;
		try (InputStream in = Main.class.getClassLoader().getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		Plugin plugin = (Plugin) Class.forName((String) description.get("main")).newInstance();
		server.server.enablePlugin(plugin, description.get("name") + " v" + description.get("version"));
		System.out.println("Done! The console takes: join, op, give, inventory, quit, <player> /<command>, <player> click <slot>, <player> close, <player> <chat>, stop");
		return server;
	}
}

/* Stand-in for Bukkit 1.8.8's static facade (the host is not served): hands each call on to the stand-in server. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	private static Server server;

	/**
	 * Replaces any server already set, whereas Bukkit's setServer throws once one is set.
	 */
	public static void setServer(Server server) { Bukkit.server = server; }

	public static Server getServer() { return server; }

	public static BukkitScheduler getScheduler() { return server.getScheduler(); }

	public static PluginManager getPluginManager() { return server.getPluginManager(); }

	public static Messenger getMessenger() { return server.getMessenger(); }

	public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }

	public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }

	public static Player getPlayer(String name) { return server.getPlayer(name); }

	public static int broadcastMessage(String message) { return server.broadcastMessage(message); }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) { return server.createInventory(owner, size, title); }
}

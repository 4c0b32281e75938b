/* Stand-in for Bukkit 1.8.8's Server: the members the plug-in reaches through Bukkit. */
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	BukkitScheduler getScheduler();

	PluginManager getPluginManager();

	Messenger getMessenger();

	ScoreboardManager getScoreboardManager();

	Collection<? extends Player> getOnlinePlayers();

	/** The online player of that name, or else the one whose name starts with it. */
	Player getPlayer(String name);

	int broadcastMessage(String message);

	Inventory createInventory(InventoryHolder owner, int size, String title);
}

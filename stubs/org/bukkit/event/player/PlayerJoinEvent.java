/* Stand-in for Bukkit 1.8.8's PlayerJoinEvent. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {

	public PlayerJoinEvent(Player who) { super(who); }
}

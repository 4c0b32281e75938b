/* Stand-in for Bukkit 1.8.8's Player: the members the plug-in calls. */
package org.bukkit.entity;

import java.util.Collection;
import java.util.UUID;

import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends HumanEntity, CommandSender {

	UUID getUniqueId();

	boolean isOp();

	String getDisplayName();

	void setDisplayName(String name);

	void setPlayerListName(String name);

	boolean performCommand(String command);

	void kickPlayer(String message);

	boolean getAllowFlight();

	void setAllowFlight(boolean flight);

	void setFlying(boolean value);

	void setPlayerTime(long time, boolean relative);

	void setFoodLevel(int value);

	void setHealth(double health);

	void setSaturation(float value);

	void setMaximumNoDamageTicks(int ticks);

	Collection<PotionEffect> getActivePotionEffects();

	void removePotionEffect(PotionEffectType type);

	void setScoreboard(Scoreboard scoreboard);

	/** Fails when the plug-in did not register the channel as outgoing. */
	void sendPluginMessage(Plugin source, String channel, byte[] message);

	Spigot spigot();

	abstract class Spigot {

		public abstract void sendMessage(BaseComponent... components);
	}
}

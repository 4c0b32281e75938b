/* Stand-in for CraftBukkit 1.8.8's CraftPlayer: a player on the stand-in server; what they see is printed as "[name] ...". */
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.TextComponent;
import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

	private final CraftServer server;
	private final EntityPlayer handle;
	private final String name;
	private final UUID uuid;
	private final PlayerInventory inventory;
	private final List<PotionEffect> effects = new CopyOnWriteArrayList<>();
	private volatile String displayName, playerListName, shownSidebar;
	private volatile boolean allowFlight, flying;
	private volatile long playerTime;
	private volatile int foodLevel = 20, maximumNoDamageTicks = 20;
	private volatile double health = 20;
	private volatile float saturation = 5;
	private volatile InventoryView openView;
	private volatile Scoreboard scoreboard;

	public CraftPlayer(CraftServer server, EntityPlayer handle, String name, UUID uuid) {
		this.server = server;
		this.handle = handle;
		this.name = this.displayName = this.playerListName = name;
		this.uuid = uuid;
		this.inventory = new PlayerInventory(name);
	}

	public EntityPlayer getHandle() { return handle; }

	public String getName() { return name; }

	public UUID getUniqueId() { return uuid; }

	public boolean isOp() { return server.isOp(name); }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { this.displayName = name; }

	public void setPlayerListName(String name) { this.playerListName = name; }

	public void sendMessage(String message) { server.print("[" + name + "] " + message); }

	public Spigot spigot() {
		return new Spigot() {
			/** Prints the text, then each link that a click opens or runs. */
			@Override
			public void sendMessage(BaseComponent... components) {
				Set<String> links = new LinkedHashSet<>();
				for (BaseComponent component : components) if (component.getClickEvent() != null) links.add(component.getClickEvent().getValue());
				StringBuilder sb = new StringBuilder(TextComponent.toLegacyText(components));
				for (String link : links) sb.append(" <").append(link).append('>');
				CraftPlayer.this.sendMessage(sb.toString());
			}
		};
	}

	public boolean performCommand(String command) { return server.dispatchCommand(this, command); }

	public void kickPlayer(String message) {
		sendMessage("kicked: " + message);
		server.disconnect(this);
	}

	public boolean getAllowFlight() { return allowFlight; }

	public void setAllowFlight(boolean flight) {
		this.allowFlight = flight;
		if (!flight) this.flying = false;
	}

	public void setFlying(boolean value) {
		if (value && !allowFlight) throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
		this.flying = value;
	}

	/**
	 * The relative flag is ignored and the time is only stored; in Bukkit a relative time is an
	 * offset from the world's time.
	 */
	public void setPlayerTime(long time, boolean relative) { this.playerTime = time; }

	public void setFoodLevel(int value) { this.foodLevel = value; }

	/**
	 * Any value is stored; Bukkit throws IllegalArgumentException for health below zero or above
	 * the maximum.
	 */
	public void setHealth(double health) { this.health = health; }

	public void setSaturation(float value) { this.saturation = value; }

	public void setMaximumNoDamageTicks(int ticks) { this.maximumNoDamageTicks = ticks; }

	/**
	 * Returns the live list that removePotionEffect changes; Bukkit returns a new collection on
	 * each call.
	 */
	public Collection<PotionEffect> getActivePotionEffects() { return effects; }

	public void removePotionEffect(PotionEffectType type) { effects.removeIf(effect -> effect.getType() == type); }

	public void setScoreboard(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	/** Prints the sidebar when it is not what was printed last. */
	public void showSidebar() {
		Objective sidebar = scoreboard == null ? null : scoreboard.getObjective(DisplaySlot.SIDEBAR);
		String shown = sidebar == null ? null : sidebar.toString();
		if (Objects.equals(shown, shownSidebar)) return;
		shownSidebar = shown;
		if (shown != null) sendMessage("sidebar " + shown);
	}

	/** "Connect" on "BungeeCord" is the proxy's: it moves the player to that server. */
	public void sendPluginMessage(Plugin source, String channel, byte[] message) {
		if (!server.getMessenger().isOutgoingChannelRegistered(source, channel)) throw new IllegalArgumentException("Plugin not registered to send on channel " + channel);
		// Other channels are dropped, and "Connect" is acted on here by printing and
		// disconnecting; Bukkit only sends the bytes to the client, and the proxy does the move.
		if (!channel.equals("BungeeCord")) return;
		try {
			DataInputStream in = new DataInputStream(new ByteArrayInputStream(message));
			if (!in.readUTF().equals("Connect")) return;
			sendMessage("moved to server " + in.readUTF());
		} catch (IOException e) {
			throw new IllegalArgumentException(e);
		}
		server.disconnect(this);
	}

	public PlayerInventory getInventory() { return inventory; }

	public InventoryView getOpenInventory() { return openView != null ? openView : new InventoryView(this, inventory); }

	/**
	 * No InventoryOpenEvent is fired, so no listener can cancel the opening as it can in Bukkit.
	 */
	public InventoryView openInventory(Inventory inventory) {
		closeInventory();
		openView = new InventoryView(this, inventory);
		sendMessage("open " + inventory.getTitle() + inventory);
		return openView;
	}

	public void closeInventory() {
		InventoryView view = openView;
		if (view == null) return;
		server.getPluginManager().callEvent(new InventoryCloseEvent(view));
		openView = null;
		sendMessage("close " + view.getTopInventory().getTitle());
	}

	/** A click on a slot of the open inventory: unless cancelled, its item moves into the player's own. */
	public void click(int slot) {
		InventoryView view = openView;
		if (view == null) return;
		InventoryClickEvent click = new InventoryClickEvent(view, slot);
		server.getPluginManager().callEvent(click);
		Inventory top = view.getTopInventory();
		if (click.isCancelled() || slot >= top.getSize() || top.getItem(slot) == null) return;
		ItemStack item = top.getItem(slot);
		top.setItem(slot, null);
		inventory.setItem(inventory.firstEmpty(), item);
	}
}

/*
 * Stand-in for CraftBukkit 1.8.8's CraftServer (the host is not served): the online players, the
 * command map, events, and the lines typed on the console of the stand-in server.
 */
package org.bukkit.craftbukkit.v1_8_R3;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.AsyncPlayerPreLoginEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

import land.strafe.api.event.AsyncPlayerChatMessageRecieveEvent;

public class CraftServer implements Server {

	private final MinecraftServer console;
	private final SimpleCommandMap commandMap = new SimpleCommandMap();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	private final PluginManager pluginManager = new PluginManager();
	private final Messenger messenger = new Messenger();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<CraftPlayer> players = new CopyOnWriteArrayList<>();
	private final Set<String> operators = ConcurrentHashMap.newKeySet();
	private final CommandSender consoleSender = message -> print("[console] " + message);
	private Plugin plugin;

	public CraftServer(MinecraftServer console) {
		this.console = console;
		Bukkit.setServer(this);
	}

	public BukkitScheduler getScheduler() { return scheduler; }

	public PluginManager getPluginManager() { return pluginManager; }

	public Messenger getMessenger() { return messenger; }

	public ScoreboardManager getScoreboardManager() { return scoreboardManager; }

	public SimpleCommandMap getCommandMap() { return commandMap; }

	public List<CraftPlayer> getOnlinePlayers() { return players; }

	public Player getPlayer(String name) {
		for (CraftPlayer player : players) if (player.getName().equalsIgnoreCase(name)) return player;
		// A name with no exact match goes to the first online player, in join order, whose name
		// starts with it. Bukkit's getPlayer instead picks the prefix match closest in length to
		// the name.
		for (CraftPlayer player : players) if (player.getName().toLowerCase(Locale.ENGLISH).startsWith(name.toLowerCase(Locale.ENGLISH))) return player;
		return null;
	}

	public int broadcastMessage(String message) {
		// Every online player gets the line and the count is of them. In Bukkit the line goes to
		// holders of the user broadcast permission, the console included.
		for (CraftPlayer player : players) player.sendMessage(message);
		return players.size();
	}

	public Inventory createInventory(InventoryHolder owner, int size, String title) {
		if (size % 9 != 0 || size > 54) throw new IllegalArgumentException("Chests must have a size that is a multiple of 9, at most 54");
		return new Inventory(size, title);
	}

	public boolean isOp(String name) { return operators.contains(name.toLowerCase(Locale.ENGLISH)); }

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		if (commandMap.dispatch(sender, commandLine)) return true;
		sender.sendMessage("Unknown command. Type \"/help\" for help.");
		return false;
	}

	/** What the server shows on its console. */
	public void print(String line) { System.out.println(line); }

	/** Prints each player's sidebar where it changed. */
	public void showSidebars() {
		for (CraftPlayer player : players) player.showSidebar();
	}

	public void enablePlugin(Plugin plugin, String description) throws Exception {
		this.plugin = plugin;
		print("[Core] Enabling " + description);
		onMain(plugin::onEnable);
	}

	public void disablePlugins() throws Exception {
		print("[Core] Disabling Core");
		onMain(plugin::onDisable);
	}

	/** The player leaves: the open inventory closes, then the quit event. */
	public void disconnect(CraftPlayer player) {
		player.closeInventory();
		pluginManager.callEvent(new PlayerQuitEvent(player));
		players.remove(player);
		print(player.getName() + " left the game");
	}

	/**
	 * One console line, handled before it returns: join, op, give, inventory and quit; else
	 * "<player> /<command>", "<player> click <slot>", "<player> close" or "<player> <chat>";
	 * "console /<command>" runs a command as the console.
	 */
	public void console(String line) throws Exception {
		String[] words = line.split(" ");
		CraftPlayer player = (CraftPlayer) (words.length > 1 ? getPlayer(words[1]) : null);
		switch (words[0]) {
		case "join":
			join(words[1], words.length > 2 ? words[2] : "127.0.0.1", words.length > 3 ? Integer.parseInt(words[3]) : 0);
			return;
		case "op":
			operators.add(words[1].toLowerCase(Locale.ENGLISH));
			print("Made " + words[1] + " a server operator");
			return;
		case "give":
			ItemStack item = new ItemStack(Material.valueOf(words[2]), words.length > 3 ? Integer.parseInt(words[3]) : 1);
			onMain(() -> player.getInventory().setItem(player.getInventory().firstEmpty(), item));
			print("Gave " + item + " to " + player.getName());
			return;
		case "inventory":
			print(player.getName() + "'s inventory:" + player.getInventory());
			return;
		case "quit":
			onMain(() -> disconnect(player));
			return;
		}
		String rest = line.substring(words[0].length()).trim();
		if (words[0].equals("console") && rest.startsWith("/")) {
			onMain(() -> dispatchCommand(consoleSender, rest.substring(1)));
			return;
		}
		CraftPlayer sender = (CraftPlayer) getPlayer(words[0]);
		if (sender == null || !sender.getName().equalsIgnoreCase(words[0])) {
			print("No player named " + words[0] + " is online");
		} else if (rest.startsWith("/")) {
			onMain(() -> sender.performCommand(rest.substring(1)));
		} else if (rest.matches("click \\d+")) {
			onMain(() -> sender.click(Integer.parseInt(words[2])));
		} else if (rest.equals("close")) {
			onMain(sender::closeInventory);
		} else {
			chat(sender, rest);
		}
	}

	private void onMain(Runnable work) throws Exception { console.call(Executors.callable(work)); }

	/** Pre-login off the main thread; then on it, a full server refuses, or the player joins. */
	private void join(String name, String address, int ping) throws Exception {
		UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		InetAddress inet = InetAddress.getByName(address);
		AsyncPlayerPreLoginEvent login = new AsyncPlayerPreLoginEvent(uuid);
		pluginManager.callEvent(login);
		if (login.getLoginResult() != AsyncPlayerPreLoginEvent.Result.ALLOWED) {
			print("[" + name + "] refused: " + login.getKickMessage());
			return;
		}
		onMain(() -> {
			if (players.size() >= console.getPlayerList().getMaxPlayers()) {
				print("[" + name + "] refused: The server is full!");
				return;
			}
			CraftPlayer player = new CraftPlayer(this, new EntityPlayer(new InetSocketAddress(inet, 25565), ping), name, uuid);
			players.add(player);
			print(name + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		});
	}

	/** Chat runs on the calling thread, off the main one, and reaches each player unless cancelled for them. */
	private void chat(CraftPlayer sender, String message) {
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(sender, message);
		pluginManager.callEvent(chat);
		if (chat.isCancelled()) return;
		for (CraftPlayer receiver : players) {
			AsyncPlayerChatMessageRecieveEvent receive = new AsyncPlayerChatMessageRecieveEvent(sender, receiver, message, chat.getFormat());
			pluginManager.callEvent(receive);
			if (!receive.isCancelled()) receiver.sendMessage(String.format(chat.getFormat(), sender.getDisplayName(), message));
		}
	}
}

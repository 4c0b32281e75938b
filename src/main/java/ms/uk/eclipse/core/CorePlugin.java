/*
 * Starts and stops the plugin. onEnable stores the static instance, reads database.yml and
 * config.yml from the plugin folder, and opens the SQL connection. It then loads ranks and
 * profiles, reads the hub server name, registers the BungeeCord outgoing channel, and registers
 * every command and listener. onDisable shuts down the profile manager before closing the SQL
 * connection. Other classes, such as the scoreboard, reach the plugin through INSTANCE.
 */
package ms.uk.eclipse.core;

import land.strafe.api.config.FileConfiguration;

import ms.uk.eclipse.core.commands.impl.DayCommand;
import ms.uk.eclipse.core.commands.impl.HelpCommand;
import ms.uk.eclipse.core.commands.impl.HubCommand;
import ms.uk.eclipse.core.commands.impl.LanguageCommand;
import ms.uk.eclipse.core.commands.impl.ListCommand;
import ms.uk.eclipse.core.commands.impl.MessageCommand;
import ms.uk.eclipse.core.commands.impl.NightCommand;
import ms.uk.eclipse.core.commands.impl.PingCommand;
import ms.uk.eclipse.core.commands.impl.ReplyCommand;
import ms.uk.eclipse.core.commands.impl.SettingsCommand;
import ms.uk.eclipse.core.commands.impl.ToggleGlobalChatCommand;
import ms.uk.eclipse.core.commands.impl.ToggleMessagesCommand;
import ms.uk.eclipse.core.commands.impl.ToggleTranslatingCommand;
import ms.uk.eclipse.core.commands.impl.admin.BanCommand;
import ms.uk.eclipse.core.commands.impl.admin.ClearCommand;
import ms.uk.eclipse.core.commands.impl.admin.FlyCommand;
import ms.uk.eclipse.core.commands.impl.admin.MuteCommand;
import ms.uk.eclipse.core.commands.impl.admin.SetMaxPlayersCommand;
import ms.uk.eclipse.core.commands.impl.admin.StaffChatCommand;
import ms.uk.eclipse.core.commands.impl.admin.UnbanCommand;
import ms.uk.eclipse.core.commands.impl.admin.UnmuteCommand;
import ms.uk.eclipse.core.commands.impl.config.RankCommand;
import ms.uk.eclipse.core.listeners.ChatListener;
import ms.uk.eclipse.core.listeners.EntryListener;
import ms.uk.eclipse.core.listeners.InteractListener;
import ms.uk.eclipse.core.listeners.InventoryListener;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.sql.SQLManager;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class CorePlugin extends JavaPlugin {

	/**
	 * Null until onEnable assigns it, so code must not read it before the plugin is enabled.
	 */
	public static CorePlugin INSTANCE;

	/**
	 * Both configuration files are opened from this folder.
	 */
	public static final String PLUGIN_FOLDER = "plugins/Core";

	/**
	 * Holds the "hub-server" value from config.yml, or "hub" when the key is absent; null before
	 * onEnable.
	 */
	String hubServer;

	/* Config Files. */
	FileConfiguration databaseDetails, coreConfig;

	/**
	 * The profile manager is shut down first, while the SQL connection is still open.
	 */
	@Override
	public void onDisable() {

		/* Shutting down the profile manager. */
		ProfileManager.shutdown();

		// Close runs before disconnect, and a failure in either one is printed rather than thrown,
		// so shutdown finishes.
		try {
			SQLManager.close();
			SQLManager.disconnect();
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}
	}

	@Override
	public void onEnable() {

		// Set before anything else, so that code run later in this method can reach the plugin
		// through it.
		INSTANCE = this;

		/* Initializing the config files. */
		this.databaseDetails = new FileConfiguration("database.yml", CorePlugin.PLUGIN_FOLDER);
		// Stored in a field so that getCoreConfig can return it later.
		this.coreConfig = new FileConfiguration("config.yml", CorePlugin.PLUGIN_FOLDER);

		/* Initializing the SQL connection. */
		String host = this.databaseDetails.getString("host", "host"), port = this.databaseDetails.getString("port", "3306"),
		database = this.databaseDetails.getString("database", "database"), username = this.databaseDetails.getString("username", "username"),
		password = this.databaseDetails.getString("password", "password");

		// A failed connection is only printed, and startup carries on to the managers, commands
		// and listeners below.
		try {
			SQLManager.initialize(host, port, database, username, password);
		} catch (Exception e) {
			System.out.println("FAILED TO CONNECT TO DATABASE");
		}

		/* Loading the ranks and the active bans: each manager creates its table as it loads. */
		RankManager.getRanks();
		// Both manager calls are made for their loading side effects, and their return values are
		// discarded.
		ProfileManager.getProfiles();

		this.hubServer = this.coreConfig.getString("hub-server", "hub");

		// Bukkit refuses to send plugin messages on an outgoing channel that this plugin has not
		// registered.
		Bukkit.getMessenger().registerOutgoingPluginChannel(this, "BungeeCord");

		/* Registering the necessary commands (DON'T FORGET TO ADD ANY NEW COMMANDS IN HERE!). */
		this.registerCommands(new PingCommand(), new DayCommand(), new NightCommand(), new RankCommand(),
				new MessageCommand(), new ReplyCommand(), new HelpCommand(), new SettingsCommand(), new ToggleGlobalChatCommand(),
				new ToggleMessagesCommand(), new HubCommand(), new ToggleTranslatingCommand(), new LanguageCommand(), new SetMaxPlayersCommand(),
				new ClearCommand(), new FlyCommand(), new BanCommand(), new MuteCommand(), new UnbanCommand(), new UnmuteCommand(), new StaffChatCommand(),
				new ListCommand());

		/* Registering the necessary events (DON'T FORGET TO ADD ANY NEW LISTENERS IN HERE!). */
		this.registerListeners(new ChatListener(), new EntryListener(), new InventoryListener(), new InteractListener());
	}

	public FileConfiguration getCoreConfig() { return this.coreConfig; }

	public String getHubServer() { return this.hubServer; }

	/**
	 * Used to instantly register a command (overriding any that exists already with a matching key).
	 *
	 * @param commands the commands to register.
	 */
	public void registerCommands(Command...commands) {
		// Each command is added straight to the server's command map under its own name, with
		// "Core" passed as the second argument.
		for (Command command : commands) MinecraftServer.getServer().server.getCommandMap().registerOverride(command.getName(), "Core", command);
	}

	/**
	 * Used to register listeners in bulk.
	 *
	 * @param listeners the listeners to register.
	 */
	public void registerListeners(Listener...listeners) {
		// Each listener is registered with this plugin as its owner.
		for (Listener l : listeners) Bukkit.getPluginManager().registerEvents(l, this);
	}
}

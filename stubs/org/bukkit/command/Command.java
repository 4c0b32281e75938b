/* Stand-in for Bukkit 1.8.8's Command: a name, its aliases and a usage line. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public abstract class Command {

	private final String name;
	private List<String> aliases = new ArrayList<>();
	protected String usageMessage;

	protected Command(String name) {
		this.name = name;
		this.usageMessage = "/" + name;
	}

	public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

	public String getName() { return name; }

	public List<String> getAliases() { return aliases; }

	/**
	 * Keeps the given list itself, whereas Bukkit copies it and ignores it once registered.
	 */
	public Command setAliases(List<String> aliases) {
		this.aliases = aliases;
		return this;
	}

	public Command setUsage(String usage) {
		this.usageMessage = usage;
		return this;
	}
}

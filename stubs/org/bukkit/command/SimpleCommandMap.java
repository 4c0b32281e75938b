/* Stand-in for the command map of the 1.8.8 server fork: registers commands by name and alias, dispatches lines. */
package org.bukkit.command;

import java.util.Arrays;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SimpleCommandMap {

	private final Map<String, Command> knownCommands = new ConcurrentHashMap<>();

	/** Registers the command under its name, "fallbackPrefix:name" and its aliases, replacing what was there. */
	public void registerOverride(String label, String fallbackPrefix, Command command) {
		label = label.toLowerCase(Locale.ENGLISH);
		knownCommands.put(label, command);
		knownCommands.put(fallbackPrefix.toLowerCase(Locale.ENGLISH) + ":" + label, command);
		for (String alias : command.getAliases()) knownCommands.put(alias.toLowerCase(Locale.ENGLISH), command);
	}

	/** @return false when no command has the line's first word as its name or alias. */
	public boolean dispatch(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = knownCommands.get(words[0].toLowerCase(Locale.ENGLISH));
		if (command == null) return false;
		// Errors are printed and answered here; Bukkit's map rethrows them as a CommandException.
		try {
			command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		} catch (Throwable t) {
			t.printStackTrace();
			sender.sendMessage("\u00a7cAn internal error occurred while attempting to perform this command");
		}
		return true;
	}
}

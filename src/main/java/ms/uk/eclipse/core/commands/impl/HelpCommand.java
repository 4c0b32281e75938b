/*
 * Answers the player-only /help command by sending the info, Discord and Twitter chat messages, in
 * that order, and ignores any arguments.
 */
package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class HelpCommand extends PlayerCommand {

	public HelpCommand() { super("help"); }

	@Override
	public void execute(Player player, String[] args) {
		ChatMessages.INFO.send(player);
		ChatMessages.DISCORD.send(player);
		ChatMessages.TWITTER.send(player);
	}
}

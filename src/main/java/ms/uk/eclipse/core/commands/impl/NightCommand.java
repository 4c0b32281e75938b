package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

/**
 * Sets the player's own time to night and turns their night mode on.
 */
public class NightCommand extends PlayerCommand {

	public NightCommand() { super("night"); }

	@Override
	public void execute(Player player, String[] args) {
		// 18000 ticks is midnight. False fixes the time instead of offsetting it from the world's.
		player.setPlayerTime(18000L, false);
		ProfileManager.getProfile(player).setNightMode(true);
		ChatMessages.TIME_SET_NIGHT.send(player);
	}
}

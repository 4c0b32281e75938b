package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

/**
 * Sets the player's own time to day and turns their night mode off.
 */
public class DayCommand extends PlayerCommand {

	public DayCommand() { super("day"); }

	@Override
	public void execute(Player player, String[] args) {
		// 1000 ticks is morning. False fixes the time instead of offsetting it from the world's.
		player.setPlayerTime(1000L, false);
		ProfileManager.getProfile(player).setNightMode(false);
		ChatMessages.TIME_SET_DAY.send(player);
	}
}

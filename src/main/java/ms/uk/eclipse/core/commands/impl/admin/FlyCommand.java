/*
 * Toggles flight for a named online player, or for the sender when the name is missing or
 * unmatched. It flips allow-flight and flying state together and tells the sender which way the
 * toggle went.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class FlyCommand extends PlayerCommand {

	public FlyCommand() {
		super("fly", RankPower.ADMIN);
	}

	@Override
	public void execute(Player player, String[] args) {
		Player target = (args.length < 1) ? null : Bukkit.getPlayer(args[0]);
		target = (target == null) ? player : target;

		String enabled;
		// The current allow-flight state decides the direction, and flying is set alongside it, so
		// enabling puts the player straight into flight and disabling ends it.
		if (target.getAllowFlight()) {
			target.setAllowFlight(false);
			target.setFlying(false);
			enabled = "disabled";
		} else {
			target.setAllowFlight(true);
			target.setFlying(true);
			enabled = "enabled";
		}

		if (target == player) {
			ChatMessages.FLIGHT_TOGGLED.clone().replace("%toggled%", enabled).send(player);
			return;
		}
		
		ChatMessages.OTHER_FLIGHT_TOGGLED.clone()
				.replace("%player%", target.getDisplayName())
				.replace("%toggled%", enabled)
				.send(player);
	}

}

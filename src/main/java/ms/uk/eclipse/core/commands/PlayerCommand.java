package ms.uk.eclipse.core.commands;

import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Base for commands that only players may run. Ops bypass the rank-power check.
 */
public abstract class PlayerCommand extends BaseCommand {
	
	/**
	 * @param name					The name of the command.
	 * @param requiredPower			The required rank power to perform the command.
	 */
	protected PlayerCommand(String name, RankPower requiredPower) {
		super(name, requiredPower);
	}
	
	protected PlayerCommand(String name) {
		super(name);
	}

	@Override
	protected final void execute(CommandSender sender, String[] args) {
		
		if (sender instanceof Player) {
			
			Player player = (Player) sender;
			
			// The rank power id is compared numerically: the sender's id must be at least the
			// required id.
			if (!player.isOp() && ProfileManager.getProfile(player).getRank().getPower().getId() < requiredPower.getId()) {
				player.sendMessage(CC.RED + "You don't have the required permission to perform this command.");
				return;
			}

			execute(player, args);
		} else {
			sender.sendMessage(CC.RED + "Only players can perform this command.");
		}
	}

	/**
	 * Execute the player command.
	 *
	 * @param player     The player.
	 * @param args       The command arguments.
	 */
	public abstract void execute(Player player, String[] args);
}

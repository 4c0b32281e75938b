/*
 * Empties the main inventory and armour slots of a named online player, or of the sender when no
 * name is given or none matches, then reports the result to the sender.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ClearCommand extends PlayerCommand {

	public ClearCommand() {
		super("clear", RankPower.ADMIN);
		setAliases("clearinventory", "clearinv");
	}

	@Override
	public void execute(Player player, String[] args) {
		Player target = (args.length < 1) ? null : Bukkit.getPlayer(args[0]);
		// An unknown name falls back to the sender, so a mistyped name clears the sender's own
		// inventory.
		target = (target == null) ? player : target;

		target.getInventory().setContents(new ItemStack[36]);
		target.getInventory().setArmorContents(new ItemStack[4]);

		if (target == player) {
			ChatMessages.CLEAR.send(player);
			return;
		}

		ChatMessages.CLEAR_OTHER.clone().replace("%player%", target.getDisplayName()).send(player);
	}

}

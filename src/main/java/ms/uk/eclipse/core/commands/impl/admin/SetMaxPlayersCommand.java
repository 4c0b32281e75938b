/*
 * Sets the server's player cap from a single integer argument, confirming to the sender first and
 * then applying the value through ReflectionUtil.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.ReflectionUtil;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class SetMaxPlayersCommand extends PlayerCommand {

	public SetMaxPlayersCommand() {
		super("setmaxplayers", RankPower.ADMIN);
		setAliases("maxplayers", "setslots");
		setUsage(CC.RED + "/setmaxplayers <Amount>");
	}

	@Override
	public void execute(Player player, String[] args) {
		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		// A non-numeric argument gets the usage, before any message or change.
		int amount;
		try {
			amount = Integer.parseInt(args[0]);
		} catch (NumberFormatException e) {
			player.sendMessage(usageMessage);
			return;
		}
		// The confirmation is sent before setMaxPlayers runs, so it goes out even if that call
		// throws; zero or negative values are not rejected here.
		ChatMessages.MAX_PLAYERS_SET.clone().replace("%amount%", amount + "").send(player);
		ReflectionUtil.setMaxPlayers(amount);
	}

}

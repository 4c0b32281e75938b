/*
 * Lifts a ban by name through ProfileManager.unpunishOffline, keyed by the UUID looked up for that
 * name; there is no separate path for online players.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import java.sql.SQLException;
import java.util.UUID;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.PunishmentType;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ErrorMessages;

import org.bukkit.entity.Player;

public class UnbanCommand extends PlayerCommand {

	public UnbanCommand() {
		super("unban", RankPower.ADMIN);
		setAliases("pardon");
		setUsage(CC.RED + "/unban <Player>");
	}

	@Override
	public void execute(Player player, String[] args) {
		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		String name = args[0];
		UUID uuid = ProfileManager.getUUID(name);

		if (uuid == null) {
			player.sendMessage(usageMessage);
			return;
		}

		// No success message is sent here; on a database failure the stack trace is printed and
		// the sender gets the database error message.
		try {
			ProfileManager.unpunishOffline(uuid, name, PunishmentType.BAN);
		} catch (SQLException e) {
			e.printStackTrace();
			ErrorMessages.DATABASE_ERROR.send(player);
		}
	}

}

/*
 * Lifts a mute by name. It calls unmute on the profile when the player is online, and otherwise
 * passes the looked-up UUID, the name and the MUTE type to ProfileManager.unpunishOffline.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import java.sql.SQLException;
import java.util.UUID;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.entity.PunishmentType;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ErrorMessages;

import org.bukkit.entity.Player;

public class UnmuteCommand extends PlayerCommand {

	public UnmuteCommand() {
		super("unmute", RankPower.ADMIN);
		setUsage(CC.RED + "/unmute <Player>");
	}

	@Override
	public void execute(Player player, String[] args) {
		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		String name = args[0];
		Profile target = ProfileManager.getProfileIfOnline(name);
		
		// In the offline path, an unknown name gets the usage reply, and a SQLException is printed
		// and reported as a database error.
		if (target == null) {
			UUID uuid = ProfileManager.getUUID(name);

			if (uuid == null) {
				player.sendMessage(usageMessage);
				return;
			}

			try {
				ProfileManager.unpunishOffline(uuid, name, PunishmentType.MUTE);
			} catch (SQLException e) {
				e.printStackTrace();
				ErrorMessages.DATABASE_ERROR.send(player);
			}
			return;
		}
		
		// Online targets are handled by Profile.unmute alone, with no database call in this
		// branch.
		target.unmute();
	}

}

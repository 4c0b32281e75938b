/*
 * Handles the admin-only mute command by resolving the named player and opening a mute reason menu
 * for the sender. The menu is built from the online profile when there is one, and otherwise from
 * a UUID looked up by name.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import java.util.UUID;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.inventory.menus.MuteReasonMenu;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.entity.Player;

public class MuteCommand extends PlayerCommand {

	public MuteCommand() {
		super("mute", RankPower.ADMIN);
		setUsage(CC.RED + "/mute <Player>");
	}

	@Override
	public void execute(Player player, String[] args) {
		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		String name = args[0];
		Profile target = ProfileManager.getProfileIfOnline(name);
		Profile p = ProfileManager.getProfile(player);

		if (target == null) {
			UUID uuid = ProfileManager.getUUID(name);

			// An unresolved name gets the usage reply rather than a not-found error.
			if (uuid == null) {
				player.sendMessage(usageMessage);
				return;
			}

			p.openMenu(new MuteReasonMenu(uuid, name));
			return;
		}

		p.openMenu(new MuteReasonMenu(target));
	}

}

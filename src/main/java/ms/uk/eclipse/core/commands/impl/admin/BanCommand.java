/*
 * Handles the admin-only ban command by resolving the named player and opening a ban reason menu
 * for the sender. An online target is passed as its profile, and an offline one as a UUID looked
 * up by name plus the name as typed.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import java.util.UUID;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.inventory.menus.BanReasonMenu;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.entity.Player;

public class BanCommand extends PlayerCommand {

	public BanCommand() {
		super("ban", RankPower.ADMIN);
		setUsage(CC.RED + "/ban <Player>");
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

		// A null here means no online profile was found, so the name goes to the UUID lookup and
		// the menu can still open for a player who is not online.
		if (target == null) {
			UUID uuid = ProfileManager.getUUID(name);

			if (uuid == null) {
				player.sendMessage(usageMessage);
				return;
			}

			p.openMenu(new BanReasonMenu(uuid, name));
			return;
		}

		p.openMenu(new BanReasonMenu(target));
	}

}

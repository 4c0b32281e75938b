/*
 * Flips the sender's staff chat flag on their profile and reports the new state; any arguments
 * given are ignored.
 */
package ms.uk.eclipse.core.commands.impl.admin;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class StaffChatCommand extends PlayerCommand {

	public StaffChatCommand() {
		super("staffchat", RankPower.ADMIN);
		setAliases("sc");
	}

	@Override
	public void execute(Player player, String[] args) {
		Profile profile = ProfileManager.getProfile(player);
		profile.setInStaffChat(!profile.inStaffChat());

		// The flag is read back after it is set, so the message shows the new state, not the old
		// one.
		String enabled = profile.inStaffChat() ? "enabled" : "disabled";
		ChatMessages.STAFF_CHAT_TOGGLED.clone().replace("%toggled%", enabled).send(player);
	}

}

package ms.uk.eclipse.core.commands.impl;

import java.util.Iterator;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.entity.Player;

/**
 * Lists every profile the ProfileManager holds, each name in its rank colour, for example "[A,
 * B]", or "[]" when there are none.
 */
public class ListCommand extends PlayerCommand {

	public ListCommand() { super("list"); }

	/**
	 * Used to display all online profiles.
	 *
	 * @param player 		the player who executed the command.
	 * @param args			command arguments.
	 */
	@Override
	public void execute(Player player, String[] args) {

		StringBuilder sb = new StringBuilder(CC.GRAY + "[");

		/* Appending all the online profiles to the string! */
		Iterator<Profile> profileIter = ProfileManager.getProfiles().iterator();

		// The next element is checked before appending a comma, so no trailing separator is
		// written after the last name.
		while (profileIter.hasNext()) {

			Profile p = profileIter.next();

			sb.append(p.getRank().getColor() + p.bukkit().getDisplayName());

			/* Separating the names with commas! */
			if (profileIter.hasNext()) sb.append(CC.GRAY + ", ");
		}

		sb.append(CC.GRAY + "]");

		player.sendMessage(sb.toString());
	}
}

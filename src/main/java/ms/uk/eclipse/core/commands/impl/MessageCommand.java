package ms.uk.eclipse.core.commands.impl;

import java.util.Arrays;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ErrorMessages;

import org.bukkit.entity.Player;

/**
 * Private message to an online player; the receiver's reply target is updated so "/r" answers the
 * sender.
 */
public class MessageCommand extends PlayerCommand {

	public MessageCommand() {
		super("message");
		this.setAliases("msg");
		this.setUsage(CC.RED + "/message <Player> <Message>");
	}

	/**
	 * Used to message online players privately.
	 *
	 * @param player 		the player who executed the command.
	 * @param args			command arguments.
	 */
	@Override
	public void execute(Player player, String[] args) {

		/* Return, player needs to be more specific! */
		if (args.length < 2) {
			// At least a target and one word are needed, so "/msg Steve" alone shows the usage
			// text.
			player.sendMessage(usageMessage);
			return;
		}

		Profile target = ProfileManager.getProfileIfOnline(args[0]);

		/* Player isn't online! */
		if (target == null) {
			ErrorMessages.PLAYER_OFFLINE.send(player);
			return;
		}

		/* Player has messages toggled off! */
		if (!target.getMessaging()) {
			ErrorMessages.PLAYER_MESSAGES_DISABLED.send(player);
			return;
		}

		Profile p = ProfileManager.getProfile(player);
		Rank senderRank = p.getRank(), targetRank = target.getRank();

		/* Joining the words back together, without the target name: "Steve hi there" becomes "hi there". */
		String message = String.join(" ", Arrays.copyOfRange(args, 1, args.length));

		/* We want to be able to access each profiles last message! */
		target.setLastMessager(p);

		target.bukkit().sendMessage(CC.GRAY + "(From " + senderRank.getPrefix() + " " + senderRank.getColor() + p.getName() + CC.GRAY + ") " + message);
		p.bukkit().sendMessage(CC.GRAY + "(To " + targetRank.getPrefix() + " " + targetRank.getColor() + target.getName() + CC.GRAY + ") " + message);
	}
}

package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ErrorMessages;

import org.bukkit.entity.Player;

/**
 * Replies to the profile stored as the last messager, with the same format as "/message".
 */
public class ReplyCommand extends PlayerCommand {

	public ReplyCommand() {
		super("reply");
		this.setAliases("r");
		this.setUsage(CC.RED + "/r <Message>");
	}

	/**
	 * Used to reply to the player who last messaged you.
	 *
	 * @param player 		the player who executed the command.
	 * @param args			command arguments.
	 */
	@Override
	public void execute(Player player, String[] args) {

		Profile p = ProfileManager.getProfile(player), target = p.getLastMessager();

		// The usage check comes before the history check, so an empty "/r" always shows the usage
		// text.
		if (args.length < 1) {
			player.sendMessage(usageMessage);
			return;
		}

		/* The player has no message history! */
		if (target == null) {
			p.message(ErrorMessages.NO_MESSAGE_HISTORY);
			return;
		}

		/* The player has disabled messages! */
		if (!target.getMessaging()) {
			p.message(ErrorMessages.PLAYER_MESSAGES_DISABLED);
			return;
		}

		Rank senderRank = p.getRank(), targetRank = target.getRank();

		/* Joining the words back together! */
		String message = String.join(" ", args);

		/* We want to be able to access each profiles last message! */
		target.setLastMessager(p);

		target.bukkit().sendMessage(CC.GRAY + "(From " + senderRank.getPrefix() + " " + senderRank.getColor() + p.getName() + CC.GRAY + ") " + message);
		p.bukkit().sendMessage(CC.GRAY + "(To " + targetRank.getPrefix() + " " + targetRank.getColor() + target.getName() + CC.GRAY + ") " + message);
	}
}

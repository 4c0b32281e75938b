package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

/**
 * Flips whether others may privately message this player; MessageCommand and ReplyCommand check
 * this flag.
 */
public class ToggleMessagesCommand extends PlayerCommand {

	public ToggleMessagesCommand() {
		super("togglemessages");
		this.setAliases("tpm", "toggleprivatemessages");
	}

	/**
	 * Used to toggle private messaging.
	 *
	 * @param player 		the player who executed the command.
	 * @param args			command arguments.
	 */
	@Override
	public void execute(Player player, String[] args) {

		Profile p = ProfileManager.getProfile(player);

		/* Toggling the property on the profile! */
		p.setMessaging(!p.getMessaging());

		// The reported state is read after the toggle, so it matches what was stored.
		ChatMessages.MESSAGES_TOGGLED.clone().replace("%toggled%", p.getMessaging() ? "enabled" : "disabled").send(player);
	}
}

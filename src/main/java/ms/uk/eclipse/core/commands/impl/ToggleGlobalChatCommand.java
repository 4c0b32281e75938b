package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

/**
 * Flips the profile's global-chat flag and reports the new state.
 */
public class ToggleGlobalChatCommand extends PlayerCommand {

	public ToggleGlobalChatCommand() {
		super("toggleglobalchat");
		this.setAliases("togglechat", "tgc", "toggleglobalchat");
	}

	/**
	 * Used to toggle global chat.
	 *
	 * @param player 		the player who executed the command.
	 * @param args			command arguments.
	 */
	@Override
	public void execute(Player player, String[] args) {

		Profile p = ProfileManager.getProfile(player);

		/* Toggling the property on the profile! */
		p.setGlobalChatEnabled(!p.getGlobalChatEnabled());

		// The flag is read back after setting it, so the message shows the new state.
		ChatMessages.GLOBAL_CHAT_TOGGLED.clone().replace("%toggled%", p.getGlobalChatEnabled() ? "enabled" : "disabled").send(player);
	}
}

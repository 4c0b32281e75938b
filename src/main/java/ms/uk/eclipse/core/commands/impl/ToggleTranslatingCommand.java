/*
 * Handles /toggletranslating, also reachable as /tt, by flipping the translate flag on the
 * sender's profile and then reporting the result.
 */
package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.entity.Player;

public class ToggleTranslatingCommand extends PlayerCommand {

	public ToggleTranslatingCommand() {
		super("toggletranslating");
		this.setAliases("tt");
	}

	@Override
	public void execute(Player player, String[] args) {

		Profile p = ProfileManager.getProfile(player);

		/* Toggling the property on the profile! */
		p.setTranslate(!p.getTranslate());

		// The flag is read after the flip, so the message shows the new state: a profile that had
		// translating on is told "disabled".
		ChatMessages.TRANSLATION_TOGGLED.clone().replace("%toggled%", p.getTranslate() ? "enabled" : "disabled").send(player);
	}
}

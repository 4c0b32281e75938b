/*
 * Handles /language, also reachable as /lang. It looks up the sender's profile and opens a new
 * language menu through it, ignoring any arguments.
 */
package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.inventory.menus.LanguageMenu;
import ms.uk.eclipse.core.managers.ProfileManager;

import org.bukkit.entity.Player;

public class LanguageCommand extends PlayerCommand {

	public LanguageCommand() {
		super("language");
		this.setAliases("lang");
	}

	@Override
	public void execute(Player player, String[] args) {

		Profile p = ProfileManager.getProfile(player);

		p.openMenu(new LanguageMenu());
	}
}

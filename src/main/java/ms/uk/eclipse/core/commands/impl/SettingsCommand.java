/*
 * Handles /settings by looking up the sending player's profile and opening a newly built settings
 * menu through it; any arguments are ignored.
 */
package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.inventory.menus.SettingsMenu;
import ms.uk.eclipse.core.managers.ProfileManager;

import org.bukkit.entity.Player;

public class SettingsCommand extends PlayerCommand {

	public SettingsCommand() { super("settings"); }

	@Override
	public void execute(Player player, String[] args) {

		Profile p = ProfileManager.getProfile(player);

		p.openMenu(new SettingsMenu());
	}
}

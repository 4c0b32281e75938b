package ms.uk.eclipse.core.listeners;

import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.inventory.Menu;
import ms.uk.eclipse.core.managers.ProfileManager;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;

/**
 * Runs the actions of the menus that profiles have open.
 */
public class InventoryListener implements Listener {

	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		Profile profile = ProfileManager.getProfile((Player) e.getWhoClicked());
		Menu menu = profile.getOpenMenu();

		// Clicks in inventories that are not our menus are left alone.
		if (menu == null) return;

		// Cancelled before the action runs, since the action may open another menu.
		if (profile.getInventoryClickCancelled()) e.setCancelled(true);

		// Raw slots number the menu first, so 0 is its first slot whatever the player's inventory
		// holds.
		menu.click(e.getRawSlot());
	}

	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e) {
		// Any close clears it, including the close that Menu.open causes. This is why open sets
		// the menu afterwards.
		ProfileManager.getProfile((Player) e.getPlayer()).setOpenMenu(null);
	}
}

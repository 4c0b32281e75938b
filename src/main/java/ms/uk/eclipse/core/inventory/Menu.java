package ms.uk.eclipse.core.inventory;

import java.util.List;

import land.strafe.api.collection.GlueList;

import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.tasks.CommandTask;
import ms.uk.eclipse.core.tasks.MenuTask;

import org.bukkit.Bukkit;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * A chest menu: each item is added with what a click on it does. The items are added again by
 * update() each time the menu opens.
 */
public abstract class Menu {

	final String title;
	final List<ItemStack> items = new GlueList<>();
	final List<Runnable> actions = new GlueList<>();
	boolean clickCancelled = false;

	/* The profile the menu is open for. */
	protected Profile viewer;

	public Menu(String title) {
		this.title = title;
	}

	/**
	 * Sets whether a click in this menu is cancelled, so that no item moves.
	 */
	public void setClickCancelled(boolean clickCancelled) {
		this.clickCancelled = clickCancelled;
	}

	/**
	 * Adds the menu's items, in slot order.
	 */
	public abstract boolean update();

	/**
	 * Both lists grow together, so an item's index is both its slot and its action's index.
	 */
	public void add(ItemStack item, Runnable action) {
		items.add(item);
		actions.add(action);
	}

	/**
	 * The viewer performs the task's command when the item is clicked.
	 */
	public void add(ItemStack item, CommandTask task) {
		// viewer is read at click time, so it is the profile this menu was last opened for.
		add(item, () -> viewer.bukkit().performCommand(task.getCommand()));
	}

	/**
	 * The task's menu opens when the item is clicked.
	 */
	public void add(ItemStack item, MenuTask task) {
		add(item, () -> viewer.openMenu(task.getMenu()));
	}

	/**
	 * Runs the action of the item in the slot; a slot with no item does nothing.
	 */
	public void click(int slot) {
		// Raw slots past the menu, in the player's own inventory, and negative slots outside the
		// window fall out of range.
		if (slot >= 0 && slot < actions.size()) actions.get(slot).run();
	}

	/**
	 * Opens the menu for the profile, in as many rows of nine as its items need.
	 */
	public void open(Profile profile) {
		this.viewer = profile;
		// These are cleared first, or reopening would add every item a second time.
		items.clear();
		actions.clear();
		update();

		// Rows round up: 10 items give (10 + 8) / 9 = 2 rows, or 18 slots. No items still give one
		// row.
		Inventory inventory = Bukkit.createInventory(null, Math.max(1, (items.size() + 8) / 9) * 9, title);
		inventory.setContents(items.toArray(new ItemStack[0]));

		// Opening closes the menu open before, which clears the profile's open menu.
		profile.bukkit().openInventory(inventory);
		profile.setInventoryClickCancelled(clickCancelled);
		profile.setOpenMenu(this);
	}
}

/* Stand-in for Bukkit 1.8.8's InventoryClickEvent: a click on one slot of an open view. */
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

public class InventoryClickEvent extends Event implements Cancellable {

	private final InventoryView view;
	private final int rawSlot;
	private boolean cancel;

	/**
	 * Bukkit's constructor also takes the slot type, click and action.
	 */
	public InventoryClickEvent(InventoryView view, int rawSlot) {
		this.view = view;
		this.rawSlot = rawSlot;
	}

	public HumanEntity getWhoClicked() { return view.getPlayer(); }

	public Inventory getInventory() { return view.getTopInventory(); }

	public int getRawSlot() { return rawSlot; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

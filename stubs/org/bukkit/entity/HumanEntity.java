/* Stand-in for Bukkit 1.8.8's HumanEntity: the inventory members. */
package org.bukkit.entity;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.PlayerInventory;

public interface HumanEntity {

	String getName();

	PlayerInventory getInventory();

	/** The view of the inventory open now; with none open, one of the player's own that closes nothing. */
	InventoryView getOpenInventory();

	/** Closes the inventory open now first. */
	InventoryView openInventory(Inventory inventory);

	void closeInventory();
}

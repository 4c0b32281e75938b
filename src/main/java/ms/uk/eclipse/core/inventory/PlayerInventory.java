/*
 * Passes clearing, reading the contents and reading the held item straight to the Bukkit player
 * inventory it holds, keeping no state of its own.
 */
package ms.uk.eclipse.core.inventory;

import org.bukkit.inventory.ItemStack;

/**
 * Wraps a player's Bukkit inventory.
 */
public class PlayerInventory {

	final org.bukkit.inventory.PlayerInventory inventory;

	public PlayerInventory(org.bukkit.inventory.PlayerInventory inventory) {
		this.inventory = inventory;
	}

	public void clear() {
		inventory.clear();
	}

	public ItemStack[] getContents() {
		return inventory.getContents();
	}

	public ItemStack getItemInHand() {
		return inventory.getItemInHand();
	}
}

/* Stand-in for Bukkit 1.8.8's InventoryView: an inventory open before a player. */
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public class InventoryView {

	private final HumanEntity player;
	private final Inventory top;

	public InventoryView(HumanEntity player, Inventory top) {
		this.player = player;
		this.top = top;
	}

	public HumanEntity getPlayer() { return player; }

	public Inventory getTopInventory() { return top; }

	public void close() {
		// Closes only if this view is the open one; Bukkit closes whatever the player has open.
		if (player.getOpenInventory() == this) player.closeInventory();
	}
}

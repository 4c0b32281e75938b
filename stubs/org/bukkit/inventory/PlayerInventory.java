/* Stand-in for Bukkit 1.8.8's PlayerInventory: 36 slots, the first held in hand, and 4 armour slots. */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

	private ItemStack[] armor = new ItemStack[4];

	public PlayerInventory(String title) { super(36, title); }

	/**
	 * Always slot 0 here; Bukkit returns the selected hotbar slot.
	 */
	public ItemStack getItemInHand() { return getItem(0); }

	public void setArmorContents(ItemStack[] items) { armor = items.clone(); }

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(super.toString());
		for (int i = 0; i < armor.length; i++) if (armor[i] != null) sb.append(" | armor").append(i).append('=').append(armor[i]);
		return sb.toString();
	}
}

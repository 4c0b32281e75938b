/* Stand-in for Bukkit 1.8.8's ItemStack. */
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private final int amount;
	private ItemMeta meta = new ItemMeta();

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }

	public int getAmount() { return amount; }

	/**
	 * Always 0 here; Bukkit returns the stack's stored durability.
	 */
	public short getDurability() { return 0; }

	/** A copy: changes show once it is set back. */
	public ItemMeta getItemMeta() { return meta.clone(); }

	public boolean setItemMeta(ItemMeta meta) {
		this.meta = meta.clone();
		return true;
	}

	/** The display name, or else the type, with the amount past one. */
	@Override
	public String toString() {
		return (meta.hasDisplayName() ? meta.getDisplayName() : type.name()) + (amount > 1 ? " x" + amount : "");
	}
}

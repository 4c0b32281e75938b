/* Stand-in for Bukkit 1.8.8's Inventory: numbered slots of items under a title. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {

	private final String title;
	protected final ItemStack[] items;

	public Inventory(int size, String title) {
		this.items = new ItemStack[size];
		this.title = title;
	}

	public String getTitle() { return title; }

	public int getSize() { return items.length; }

	public ItemStack getItem(int index) { return items[index]; }

	public void setItem(int index, ItemStack item) { items[index] = item; }

	public ItemStack[] getContents() { return items.clone(); }

	/** Fills the slots from the first; the ones past the array's end are emptied. */
	public void setContents(ItemStack[] items) {
		if (items.length > this.items.length) throw new IllegalArgumentException("Invalid inventory size; expected " + this.items.length + " or less");
		clear();
		System.arraycopy(items, 0, this.items, 0, items.length);
	}

	public void clear() { Arrays.fill(items, null); }

	/** @return the first slot with no item, or -1. */
	public int firstEmpty() {
		for (int i = 0; i < items.length; i++) if (items[i] == null) return i;
		return -1;
	}

	/** The slots that hold an item, as "slot=item". */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < items.length; i++) if (items[i] != null) sb.append(" | ").append(i).append('=').append(items[i]);
		return sb.toString();
	}
}

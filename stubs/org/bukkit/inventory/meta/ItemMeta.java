/* Stand-in for Bukkit 1.8.8's ItemMeta: a display name and lore. */
package org.bukkit.inventory.meta;

import java.util.List;

public class ItemMeta implements Cloneable {

	private String displayName;
	private List<String> lore;

	public boolean hasDisplayName() { return displayName != null; }

	public String getDisplayName() { return displayName; }

	public void setDisplayName(String name) { this.displayName = name; }

	public void setLore(List<String> lore) { this.lore = lore; }

	@Override
	public ItemMeta clone() {
		try {
			// Copies share the lore list; Bukkit's own clone copies it.
			return (ItemMeta) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}
}

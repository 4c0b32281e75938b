/*
 * Keeps one ItemStack and its meta apart: name and lore change only the meta, and build writes the
 * meta back onto the stack and returns that same stack, so later edits need another build.
 */
package ms.uk.eclipse.core.utils.item;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds an item with a display name and lore.
 */
public class ItemBuilder {

	final ItemStack item;
	final ItemMeta meta;

	public ItemBuilder(Material material) {
		this.item = new ItemStack(material);
		this.meta = item.getItemMeta();
	}

	public ItemBuilder name(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder lore(String... lore) {
		meta.setLore(Arrays.asList(lore));
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}

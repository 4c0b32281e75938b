/* Stand-in for Bukkit 1.8.8's Material: the item types the plug-in names (1.8 names). */
package org.bukkit;

public enum Material {
	BOOK, ENDER_PEARL, PAPER, SIGN, WATCH
}

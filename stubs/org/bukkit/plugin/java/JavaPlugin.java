/* Stand-in for Bukkit 1.8.8's JavaPlugin: the class a plug-in's main class extends. */
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

	public void onEnable() {
	}

	public void onDisable() {
	}
}

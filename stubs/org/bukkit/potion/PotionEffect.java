/* Stand-in for Bukkit 1.8.8's PotionEffect. */
package org.bukkit.potion;

public class PotionEffect {

	private final PotionEffectType type;

	public PotionEffect(PotionEffectType type) { this.type = type; }

	public PotionEffectType getType() { return type; }
}

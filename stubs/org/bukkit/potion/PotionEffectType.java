/* Stand-in for Bukkit 1.8.8's PotionEffectType. */
package org.bukkit.potion;

public class PotionEffectType {
}

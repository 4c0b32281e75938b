/* Stand-in for Bukkit 1.8.8's Objective. */
package org.bukkit.scoreboard;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Objective {

	private final Scoreboard scoreboard;
	final Map<String, Integer> scores = new ConcurrentHashMap<>();
	private String displayName = "";
	private DisplaySlot slot;

	Objective(Scoreboard scoreboard) { this.scoreboard = scoreboard; }

	public Scoreboard getScoreboard() { return scoreboard; }

	/**
	 * Takes any name; Bukkit rejects null and names over 32 characters.
	 */
	public void setDisplayName(String displayName) { this.displayName = displayName; }

	public DisplaySlot getDisplaySlot() { return slot; }

	public void setDisplaySlot(DisplaySlot slot) { this.slot = slot; }

	public Score getScore(String entry) { return new Score(this, entry); }

	/** The title, then the entries from the highest score down. */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(displayName);
		scores.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> sb.append(" | ").append(e.getKey()));
		return sb.toString();
	}
}

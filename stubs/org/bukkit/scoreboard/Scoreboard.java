/* Stand-in for Bukkit 1.8.8's Scoreboard: objectives holding a score for each entry. */
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Scoreboard {

	private final Map<String, Objective> objectives = new ConcurrentHashMap<>();

	/**
	 * The criteria is ignored, and the name is not checked against Bukkit's 16-character limit.
	 */
	public Objective registerNewObjective(String name, String criteria) {
		if (objectives.containsKey(name)) throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
		Objective objective = new Objective(this);
		objectives.put(name, objective);
		return objective;
	}

	public Objective getObjective(DisplaySlot slot) {
		for (Objective objective : objectives.values()) if (objective.getDisplaySlot() == slot) return objective;
		return null;
	}

	/** A copy of the entries that have a score. */
	public Set<String> getEntries() {
		Set<String> entries = new LinkedHashSet<>();
		for (Objective objective : objectives.values()) entries.addAll(objective.scores.keySet());
		return entries;
	}

	public void resetScores(String entry) {
		for (Objective objective : objectives.values()) objective.scores.remove(entry);
	}
}

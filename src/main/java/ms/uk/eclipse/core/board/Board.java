package ms.uk.eclipse.core.board;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;

/**
 * A sidebar on a Bukkit scoreboard of its own, shown to one player.
 */
public class Board {

	final Objective objective;

	public Board(Player player) {
		org.bukkit.scoreboard.Scoreboard scoreboard = Bukkit.getScoreboardManager().getNewScoreboard();

		this.objective = scoreboard.registerNewObjective("board", "dummy");
		this.objective.setDisplaySlot(DisplaySlot.SIDEBAR);

		player.setScoreboard(scoreboard);
	}

	public void updateTitle(String title) {
		objective.setDisplayName(title);
	}

	/**
	 * Shows the lines from the top down. A scoreboard keeps one score an entry, so each line ends in
	 * a colour code of its own: equal lines stay separate lines.
	 */
	public void updateLines(String... lines) {
		Set<String> entries = new HashSet<>();

		for (int i = 0; i < lines.length; i++) {
			// The index's colour code keeps equal lines apart. More lines than ChatColor has
			// values would index past the array.
			String entry = lines[i] + ChatColor.values()[i];
			entries.add(entry);
			// The highest score shows on top, so three lines get 3, 2 and 1.
			objective.getScore(entry).setScore(lines.length - i);
		}

		// Entries left from an earlier call are reset, so a shorter list leaves no old lines
		// behind.
		for (String entry : objective.getScoreboard().getEntries()) {
			if (!entries.contains(entry)) objective.getScoreboard().resetScores(entry);
		}
	}
}

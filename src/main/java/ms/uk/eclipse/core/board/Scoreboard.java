package ms.uk.eclipse.core.board;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.utils.message.CC;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * Per-profile sidebar that refreshes itself on a repeating sync task until it is replaced or
 * removed.
 */
public class Scoreboard {

	Profile p;
	Board b;
	Scoreboard instance;

	int taskID;

	public Scoreboard(Profile p) { this.p = p; }

	/**
	 * Used to set the player's {@link Profile} scoreboard.
	 */
	public void setBoard() {

		/* Removing any existing boards. */
		if (p.getBoard() != null) p.getBoard().remove();

		// The old board is removed above first, so a profile never keeps two refresh tasks running
		// for stale boards.
		this.b = new Board(p.bukkit());

		b.updateTitle(CC.PRIMARY + CC.B + "Mineral");

		this.instance = this;

		this.p.setScoreboard(this);

		/* Updating the scoreboard every 1 second!  */
		BukkitScheduler scheduler = Bukkit.getServer().getScheduler();
		// Runs on the main thread every 20 ticks, which is about once a second, starting at once.
		taskID = scheduler.scheduleSyncRepeatingTask(CorePlugin.INSTANCE, new Runnable() {

			@Override
			public void run() {

				if (p.getBoard() != null) {

					// When the profile now holds a different board, this task cancels itself and
					// stops refreshing the old board.
					if (p.getBoard().equals(instance)) {
						updateBoard(b);
					} else {
						remove();
					}
				}
			}
		}, 0L, 20L);
	}

	/**
	 * Used to update the scoreboard accordingly.
	 *
	 * @param board the scoreboard to update.
	 */
	public void updateBoard(Board board) {
		board.updateLines(CC.BOARD_SEPARATOR, CC.ACCENT + "Online: " + CC.SECONDARY + Bukkit.getOnlinePlayers().size(), CC.BOARD_SEPARATOR);
	}

	/**
	 * Used to remove the scoreboard.
	 */
	public void remove() {
		// Cancelling the task first stops any further refresh after the profile's scoreboard is
		// cleared.
		Bukkit.getScheduler().cancelTask(taskID);
		this.p.removeScoreboard();
	}
}

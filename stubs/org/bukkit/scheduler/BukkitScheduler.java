/* Stand-in for Bukkit 1.8.8's BukkitScheduler: repeating tasks run on the main thread, 20 ticks a second. */
package org.bukkit.scheduler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final Map<Integer, Task> tasks = new ConcurrentHashMap<>();
	private int nextId = 1;
	private volatile long currentTick;

	private static class Task {
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(Runnable runnable, long nextRun, long period) {
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = Math.max(1, period);
		}
	}

	/** @return the task's id; the task first runs after delay ticks, then every period ticks. */
	public synchronized int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.put(nextId, new Task(task, currentTick + delay, period));
		return nextId++;
	}

	public void cancelTask(int taskId) { tasks.remove(taskId); }

	/** One tick of the main thread: runs the tasks that are due. */
	public void mainThreadHeartbeat() {
		currentTick++;
		for (Map.Entry<Integer, Task> entry : tasks.entrySet()) {
			Task task = entry.getValue();
			if (task.nextRun > currentTick || !tasks.containsKey(entry.getKey())) continue;
			task.nextRun = currentTick + task.period;
			try {
				task.runnable.run();
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
	}
}

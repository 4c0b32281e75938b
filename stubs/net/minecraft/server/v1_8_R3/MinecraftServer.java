/* Stand-in for the 1.8.8 server's MinecraftServer: the main thread, its tick loop and its queue of work. */
package net.minecraft.server.v1_8_R3;

import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.bukkit.craftbukkit.v1_8_R3.CraftServer;

public class MinecraftServer implements Runnable {

	private static MinecraftServer instance;

	public final CraftServer server;
	private final PlayerList playerList = new PlayerList();
	private final Queue<Runnable> processQueue = new ConcurrentLinkedQueue<>();
	private final Thread primaryThread = new Thread(this, "Server thread");
	private volatile boolean running = true;

	public MinecraftServer() {
		instance = this;
		this.server = new CraftServer(this);
		primaryThread.start();
	}

	public static MinecraftServer getServer() { return instance; }

	public PlayerList getPlayerList() { return playerList; }

	public boolean isMainThread() { return Thread.currentThread() == primaryThread; }

	public void postToMainThread(Runnable runnable) { processQueue.add(runnable); }

	/** Runs the work on the main thread and waits for its result; at once when already there. */
	public <T> T call(Callable<T> work) throws Exception {
		if (isMainThread()) return work.call();
		FutureTask<T> task = new FutureTask<>(work);
		postToMainThread(task);
		try {
			return task.get();
		} catch (ExecutionException e) {
			throw (Exception) e.getCause();
		}
	}

	/** Ends the tick loop once the work queued before now has run. */
	public void safeShutdown() throws Exception {
		call(() -> running = false);
		primaryThread.join();
	}

	@Override
	public void run() {
		while (running) {
			long start = System.currentTimeMillis();
			for (Runnable work; running && (work = processQueue.poll()) != null; ) {
				try {
					work.run();
				} catch (Throwable t) {
					t.printStackTrace();
				}
			}
			server.getScheduler().mainThreadHeartbeat();
			server.showSidebars();
			try {
				Thread.sleep(Math.max(1, 50 - (System.currentTimeMillis() - start)));
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}

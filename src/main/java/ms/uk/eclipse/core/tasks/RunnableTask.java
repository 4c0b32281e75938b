/*
 * A Thread that runs the given Runnables one after another, in argument order.
 */
package ms.uk.eclipse.core.tasks;

public class RunnableTask extends Thread {

	Runnable[] runnables;

	public RunnableTask(Runnable... r) {
		this.runnables = r;
	}

	/**
	 * Runs on whichever thread calls run, or on a new thread after start. An empty argument list
	 * does nothing.
	 */
	public void run() {
		for (Runnable r : this.runnables) {
			r.run();
		}
	}
}

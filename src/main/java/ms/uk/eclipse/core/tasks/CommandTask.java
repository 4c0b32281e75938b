/*
 * Wraps a command string, given at construction and read back through getCommand.
 */
package ms.uk.eclipse.core.tasks;

public class CommandTask {

	String cmd;

	public CommandTask(String string) {
		this.cmd = string;
	}

	public String getCommand() {
		return cmd;
	}

}

/*
 * Shared CommandTask instances, one for each of three toggle commands, each created once when the
 * class loads.
 */
package ms.uk.eclipse.core.tasks.impl;

import ms.uk.eclipse.core.tasks.CommandTask;

public class CommandTasks {

	public static final CommandTask TOGGLE_GLOBAL_CHAT = new CommandTask("toggleglobalchat");
	public static final CommandTask TOGGLE_MESSAGES = new CommandTask("togglemessages");
	public static final CommandTask TOGGLE_TRANSLATING = new CommandTask("toggletranslating");
	
}

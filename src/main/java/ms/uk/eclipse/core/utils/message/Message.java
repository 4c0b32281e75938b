/*
 * Base class for chat messages. It holds text that subclasses fill in and send to a player.
 */
package ms.uk.eclipse.core.utils.message;

import org.bukkit.entity.Player;

public abstract class Message {
	
	String message;

	public void add (Message m) {
		// Appends the other message's text as a string, so formatting already applied to it is
		// kept.
		this.message += m.toString();
	}
	
	public abstract void send(Player p);
	
	public String toString() {
		return this.message;
	}
}

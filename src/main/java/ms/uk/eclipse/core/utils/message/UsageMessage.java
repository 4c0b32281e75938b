/*
 * A Message that wraps its text as a usage hint, with a fixed prefix in front and a full stop at
 * the end.
 */
package ms.uk.eclipse.core.utils.message;

import org.bukkit.entity.Player;

public class UsageMessage extends Message {
	
	public UsageMessage(String s) {
		this.message = s;
		formatMessage();
	}
	
	private void formatMessage() {
		String addition = CC.D_RED + "Usage: " + CC.RED;
		// For example, "/rank <name>" becomes the prefix followed by "/rank <name>.".
		message = addition + message + ".";
	}
	
	public void send(Player p) {
		p.sendMessage(this.message);
	}

}

/*
 * A Message whose text gets a fixed error prefix once, in the constructor. Sending it sends the
 * prefixed text.
 */
package ms.uk.eclipse.core.utils.message;

import org.bukkit.entity.Player;

public class ErrorMessage extends Message {
	
	/**
	 * Holds the prefix after construction. The message already has the prefix, so changing this
	 * field does not change the sent text.
	 */
	public String addition;
	
	public ErrorMessage(String s) {
		this.message = s;
		formatMessage();
	}
	
	private void formatMessage() {
		addition = CC.D_RED + "✖ Error ✖ " + CC.RED;
		message = addition + message;
	}

	@Override
	public void send(Player p) {
		p.sendMessage(message);
	}

}

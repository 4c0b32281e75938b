package ms.uk.eclipse.core.utils.message;

import org.bukkit.entity.Player;

/**
 * A line of chat in one colour, parts of which may be highlighted in another. The shared constants
 * in ChatMessages are cloned before their placeholders are replaced.
 */
public class ChatMessage extends Message implements Cloneable {

	String color;

	public ChatMessage(String text, String color) {
		this(text, color, false);
	}

	/**
	 * @param bold whether the text is bold, as in MessageBuilder.add(String, String, boolean).
	 */
	public ChatMessage(String text, String color, boolean bold) {
		// Bold must follow the colour, since a colour code resets formatting.
		this.color = bold ? color + CC.B : color;
		this.message = this.color + text;
	}

	/**
	 * Shows each part in the given colour, then goes back to the line's own colour.
	 */
	public ChatMessage highlightText(String color, String... parts) {
		// Every occurrence is wrapped. With colour §7, highlighting Bob in §a turns "hi Bob" into
		// "§7hi §aBob§7".
		for (String part : parts) message = message.replace(part, color + part + this.color);
		return this;
	}

	public ChatMessage replace(String target, String replacement) {
		message = message.replace(target, replacement);
		return this;
	}

	@Override
	public ChatMessage clone() {
		try {
			// The fields are strings, so replacing text on the clone leaves the shared constant
			// unchanged.
			return (ChatMessage) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError(e);
		}
	}

	@Override
	public void send(Player p) {
		p.sendMessage(message);
	}
}

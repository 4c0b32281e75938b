package ms.uk.eclipse.core.utils.message;

/**
 * One line of a list, behind a grey dash.
 */
public class ListElementMessage extends ChatMessage {

	public ListElementMessage(String text, String color) {
		super(text, color);
		// The dash goes before the line's colour, so it stays grey.
		this.message = CC.GRAY + " - " + this.message;
	}
}

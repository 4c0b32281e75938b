/*
 * Adds one click event and one hover event that cover the whole line. Sending splits the
 * colour-coded text into components and puts both events on every component, so each coloured part
 * reacts the same way.
 */
package ms.uk.eclipse.core.utils.message;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;

/**
 * A chat line that does something when clicked, and shows a text when hovered; sent as components.
 */
public class ClickableChatMessage extends ChatMessage {

	ClickEvent clickEvent;
	HoverEvent hoverEvent;

	public ClickableChatMessage(String text, String color) {
		super(text, color);
	}

	/**
	 * Overridden only to narrow the return type, so chained calls keep the clickable type.
	 */
	@Override
	public ClickableChatMessage highlightText(String color, String... parts) {
		super.highlightText(color, parts);
		return this;
	}

	public ClickableChatMessage setTextEvent(ClickEvent clickEvent, HoverEvent hoverEvent) {
		this.clickEvent = clickEvent;
		this.hoverEvent = hoverEvent;
		return this;
	}

	@Override
	public void send(Player p) {
		BaseComponent[] components = TextComponent.fromLegacyText(message);
		for (BaseComponent component : components) {
			component.setClickEvent(clickEvent);
			component.setHoverEvent(hoverEvent);
		}
		p.spigot().sendMessage(components);
	}
}

/*
 * Builds a chat line from TextComponents, kept in the order they were added. The most recently
 * added component is the "current" one. hover, command, website, color and style change only that
 * component. The ...All variants change every component added so far but none added later.
 * toBaseComponents returns the finished array for sending.
 */
package ms.uk.eclipse.core.utils.message;

import java.util.List;

import land.strafe.api.collection.GlueList;

import net.md_5.bungee.api.chat.BaseComponent;
import net.md_5.bungee.api.chat.ClickEvent;
import net.md_5.bungee.api.chat.ComponentBuilder;
import net.md_5.bungee.api.chat.HoverEvent;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;

public class MessageBuilder {

	private final List<TextComponent> components = new GlueList<>();
	/**
	 * The constructor always adds a component, so this is never null once the builder exists.
	 */
	private TextComponent current;

	public MessageBuilder(String msg) {
		add(msg);
	}

	public MessageBuilder add(String msg) {
		TextComponent component = new TextComponent(msg);
		components.add(component);
		current = component;
		return this;
	}

	/**
	 * Keeps the caller's own component object rather than a copy, so later calls on the builder
	 * also change that object.
	 */
	public MessageBuilder add(TextComponent msg) {
		components.add(msg);
		current = msg;
		return this;
	}


	public MessageBuilder add(String msg, ChatColor c, boolean bold) {
		TextComponent component = new TextComponent(msg);
		component.setColor(c.asBungee());
		component.setBold(bold);
		components.add(component);
		current = component;
		return this;
	}

	public MessageBuilder add(String msg, String color, boolean bold) {
		TextComponent component = new TextComponent(msg);
		// Reads the colour code from the character at index 1, so the string must have at least
		// two characters or charAt throws.
		component.setColor(net.md_5.bungee.api.ChatColor.getByChar(color.charAt(1)));
		component.setBold(bold);
		components.add(component);
		current = component;
		return this;
	}

	private void hover(TextComponent component, String msg) {
		component.setHoverEvent(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new ComponentBuilder(msg).create()));
	}

	public MessageBuilder hover(String msg) {
		hover(current, msg);
		return this;
	}

	public MessageBuilder hoverAll(String msg) {
		for (TextComponent component : components) {
			hover(component, msg);
		}
		return this;
	}

	/**
	 * Clicks and links share a single click event slot. A later command or website call on the
	 * same component replaces the earlier one.
	 */
	private MessageBuilder command(TextComponent component, String command) {
		component.setClickEvent(new ClickEvent(ClickEvent.Action.RUN_COMMAND, command));
		return this;
	}

	public MessageBuilder command(String command) {
		command(current, command);
		return this;
	}

	/**
	 * Calling this before further add calls leaves the components added afterwards without the
	 * click command.
	 */
	public MessageBuilder commandAll(String command) {
		for (TextComponent component : components) {
			command(component, command);
		}
		return this;
	}
	
	private MessageBuilder website(TextComponent component, String url) {
		component.setClickEvent(new ClickEvent(ClickEvent.Action.OPEN_URL, url));
		return this;
	}

	public MessageBuilder website(String url) {
		website(current, url);
		return this;
	}

	public MessageBuilder websiteAll(String url) {
		for (TextComponent component : components) {
			website(component, url);
		}
		return this;
	}
	
	public MessageBuilder color(String color) {
		current.setColor(net.md_5.bungee.api.ChatColor.getByChar(color.charAt(1)));
		return this;
	}

	public MessageBuilder color(ChatColor color) {
		current.setColor(color.asBungee());
		return this;
	}

	/**
	 * Only MAGIC, BOLD, UNDERLINE and ITALIC are handled. Any other value, such as a colour,
	 * leaves the current component unchanged.
	 */
	public MessageBuilder style(ChatColor color) {
		switch (color) {
		case MAGIC:
			current.setObfuscated(true);
			break;
		case BOLD:
			current.setBold(true);
			break;
		case UNDERLINE:
			current.setUnderlined(true);
			break;
		case ITALIC:
			current.setItalic(true);
			break;
		default:
			break;
		}
		return this;
	}
	
	public BaseComponent[] toBaseComponents() {
		// Returns the components in the order they were added.
		return components.toArray(new BaseComponent[0]);
	}
}

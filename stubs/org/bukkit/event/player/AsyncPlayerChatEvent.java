/* Stand-in for Bukkit 1.8.8's AsyncPlayerChatEvent: fired off the main thread for each chat line. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;

public class AsyncPlayerChatEvent extends PlayerEvent implements Cancellable {

	private final String message;
	private String format = "<%1$s> %2$s";
	private boolean cancel;

	public AsyncPlayerChatEvent(Player who, String message) {
		super(who);
		this.message = message;
	}

	public String getMessage() { return message; }

	public String getFormat() { return format; }

	/**
	 * Any format is kept here; Bukkit tries the format and throws on one that fails.
	 */
	public void setFormat(String format) { this.format = format; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

/* Stand-in for the server fork's per-receiver chat event: fired once for each player a chat line reaches. */
package land.strafe.api.event;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.event.player.PlayerEvent;

public class AsyncPlayerChatMessageRecieveEvent extends PlayerEvent implements Cancellable {

	private final Player sender;
	private final String message, format;
	private boolean cancel;

	/** @param receiver the player the line reaches, getPlayer(). */
	public AsyncPlayerChatMessageRecieveEvent(Player sender, Player receiver, String message, String format) {
		super(receiver);
		this.sender = sender;
		this.message = message;
		this.format = format;
	}

	public Player getSender() { return sender; }

	public String getMessage() { return message; }

	public String getFormat() { return format; }

	public boolean isCancelled() { return cancel; }

	public void setCancelled(boolean cancel) { this.cancel = cancel; }
}

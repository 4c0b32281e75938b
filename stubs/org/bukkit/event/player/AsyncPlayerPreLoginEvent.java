/* Stand-in for Bukkit 1.8.8's AsyncPlayerPreLoginEvent: fired off the main thread before a player joins. */
package org.bukkit.event.player;

import java.util.UUID;

import org.bukkit.event.Event;

public class AsyncPlayerPreLoginEvent extends Event {

	public enum Result { ALLOWED, KICK_BANNED }

	private final UUID uniqueId;
	private Result result = Result.ALLOWED;
	private String message = "";

	public AsyncPlayerPreLoginEvent(UUID uniqueId) { this.uniqueId = uniqueId; }

	public UUID getUniqueId() { return uniqueId; }

	public Result getLoginResult() { return result; }

	public String getKickMessage() { return message; }

	public void disallow(Result result, String message) {
		this.result = result;
		this.message = message;
	}
}

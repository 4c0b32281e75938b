/* Stand-in for the 1.8.8 server's PlayerList: its player limit has no setter. */
package net.minecraft.server.v1_8_R3;

public class PlayerList {

	/**
	 * Fixed at 20 here; the real server sets it from max-players in server.properties.
	 */
	protected int maxPlayers = 20;

	public int getMaxPlayers() { return maxPlayers; }
}

/* Stand-in for the 1.8.8 server's EntityPlayer: a connected player's latency and connection. */
package net.minecraft.server.v1_8_R3;

import java.net.SocketAddress;

public class EntityPlayer {

	public int ping;
	public PlayerConnection playerConnection;

	public EntityPlayer(SocketAddress address, int ping) {
		this.ping = ping;
		this.playerConnection = new PlayerConnection(new NetworkManager(address));
	}
}

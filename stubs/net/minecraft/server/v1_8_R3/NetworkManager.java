/* Stand-in for the 1.8.8 server's NetworkManager: where the player connects from. */
package net.minecraft.server.v1_8_R3;

import java.net.SocketAddress;

public class NetworkManager {

	private final SocketAddress address;

	public NetworkManager(SocketAddress address) { this.address = address; }

	public SocketAddress getSocketAddress() { return address; }
}

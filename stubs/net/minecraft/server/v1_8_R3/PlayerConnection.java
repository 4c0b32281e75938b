/* Stand-in for the 1.8.8 server's PlayerConnection. */
package net.minecraft.server.v1_8_R3;

public class PlayerConnection {

	public final NetworkManager networkManager;

	public PlayerConnection(NetworkManager networkManager) { this.networkManager = networkManager; }
}

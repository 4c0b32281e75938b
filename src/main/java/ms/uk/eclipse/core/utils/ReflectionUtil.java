package ms.uk.eclipse.core.utils;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.PlayerList;

public class ReflectionUtil {

	/**
	 * Sets the server's player limit, which the PlayerList keeps in a field with no setter.
	 */
	public static void setMaxPlayers(int amount) {
		try {
			// The field name ties this to the v1_8_R3 classes imported above.
			Field maxPlayers = PlayerList.class.getDeclaredField("maxPlayers");
			maxPlayers.setAccessible(true);
			maxPlayers.setInt(MinecraftServer.getServer().getPlayerList(), amount);
		} catch (ReflectiveOperationException e) {
			// On failure the trace is printed and the limit stays as it was.
			e.printStackTrace();
		}
	}
}

/* Stand-in for the server fork's MCUtils. */
package land.strafe.server.util;

import net.minecraft.server.v1_8_R3.MinecraftServer;

public class MCUtils {

	/** Runs the work now on the main thread, or queues it there from any other. */
	public static void ensureMain(Runnable runnable) {
		if (MinecraftServer.getServer().isMainThread()) runnable.run();
		else MinecraftServer.getServer().postToMainThread(runnable);
	}
}

/*
 * Builds a proxy plugin message in memory, the "Connect" request followed by the server name, each
 * written as a length-prefixed UTF string, and sends it through the player on the "BungeeCord"
 * channel.
 */
package ms.uk.eclipse.core.commands.impl;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import ms.uk.eclipse.core.CorePlugin;
import ms.uk.eclipse.core.commands.PlayerCommand;

import org.bukkit.entity.Player;

/**
 * Asks the BungeeCord proxy to move the player to the hub server named in config.yml.
 */
public class HubCommand extends PlayerCommand {

	public HubCommand() { super("hub"); }

	@Override
	public void execute(Player player, String[] args) {

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);

		// On an IOException the partly written message is dropped and nothing reaches the proxy.
		try {
			out.writeUTF("Connect");
			out.writeUTF(CorePlugin.INSTANCE.getHubServer());
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}

		player.sendPluginMessage(CorePlugin.INSTANCE, "BungeeCord", bytes.toByteArray());
	}
}

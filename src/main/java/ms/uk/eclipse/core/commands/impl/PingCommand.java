package ms.uk.eclipse.core.commands.impl;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;

/**
 * Used to give the player their ping, or the ping of another player.
 */
public class PingCommand extends PlayerCommand {

	public PingCommand() {
		super("ping");
		this.setAliases("latency");
	}

	@Override
	public void execute(Player player, String[] args) {

		/* Getting the target player if specified. */
		Player target = args.length < 1 ? null : Bukkit.getPlayer(args[0]);

		// An unknown or offline name falls back to the sender's own ping.
		target = target == null ? player : target;

		// The CraftBukkit handle is needed because the 1.8 Bukkit API has no ping getter.
		int targetPing = ((CraftPlayer) target).getHandle().ping;

		if (target == player) {
			ChatMessages.PING.clone().replace("%ping%", "" + targetPing).send(player);
		} else {
			ChatMessages.OTHER_PING.clone().replace("%player%", target.getDisplayName()).replace("%ping%", "" + targetPing).send(player);
		}
	}
}

/*
 * Manages ranks through subcommands picked case-insensitively by the first argument. Create,
 * delete, prefix, color and power change the ranks held by RankManager, grant sets a player's
 * rank, list prints all ranks, and anything else prints the help lines. Each subcommand checks its
 * argument count, and most first resolve the rank by name. On failure a subcommand replies with a
 * usage or error message and returns.
 */
package ms.uk.eclipse.core.commands.impl.config;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.UUID;

import ms.uk.eclipse.core.commands.PlayerCommand;
import ms.uk.eclipse.core.entity.Profile;
import ms.uk.eclipse.core.managers.ProfileManager;
import ms.uk.eclipse.core.managers.RankManager;
import ms.uk.eclipse.core.rank.Rank;
import ms.uk.eclipse.core.rank.RankPower;
import ms.uk.eclipse.core.utils.message.CC;
import ms.uk.eclipse.core.utils.message.impl.ChatMessages;
import ms.uk.eclipse.core.utils.message.impl.ErrorMessages;
import ms.uk.eclipse.core.utils.message.impl.UsageMessages;

import org.bukkit.entity.Player;

public class RankCommand extends PlayerCommand {

	public RankCommand() {
		super("rank", RankPower.MANAGER);
	}

	@Override
	public void execute(Player pl, String[] args) {
		// A missing argument becomes the empty string, which falls through to the default help
		// branch.
		String arg = (args.length > 0) ? args[0] : "";

		switch (arg.toLowerCase()) {
		case "create":
			if (args.length < 2) {
				UsageMessages.RANK_CREATE.send(pl);
				return;
			}

			// The new Rank is built before the existence check, so RankManager.contains decides
			// what counts as a duplicate.
			Rank rank = new Rank(args[1]);

			if (RankManager.contains(rank)) {
				ErrorMessages.RANK_EXISTS.send(pl);
				return;
			}

			RankManager.registerRank(rank);
			ChatMessages.RANK_CREATED.clone().replace("%rank%", rank.getRankName()).send(pl);
			return;
		case "delete":
			if (args.length < 2) {
				UsageMessages.RANK_DELETE.send(pl);
				return;
			}

			rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(pl);
				return;
			}

			RankManager.remove(rank);
			ChatMessages.RANK_DELETED.clone().replace("%rank%", rank.getRankName()).send(pl);
			return;
		case "prefix":
			if (args.length < 3) {
				UsageMessages.RANK_PREFIX.send(pl);
				return;
			}

			rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(pl);
				return;
			}

			// Ampersand codes become section-sign formatting codes before the prefix is stored and
			// echoed; for example, &cAdmin becomes §cAdmin.
			String prefix = args[2].replace("&", "§");

			rank.setPrefix(prefix);
			ChatMessages.RANK_PREFIX_SET.clone()
					.replace("%rank%", rank.getRankName())
					.replace("%prefix%", prefix)
					.send(pl);
			return;
		case "list":
			StringBuilder sb = new StringBuilder(CC.GRAY + "[");

			// An explicit iterator lets hasNext decide whether a separator is needed. With ranks A
			// and B the output is [A, B], each name in its own colour, and an empty registry gives
			// [].
			Iterator<Rank> rankIter = RankManager.getRanks().iterator();

			while (rankIter.hasNext()) {
				Rank r = rankIter.next();

				sb.append(r.getColor() + r.getRankName());

				if (rankIter.hasNext()) {
					sb.append(CC.GRAY + ", ");
				}
			}

			sb.append(CC.GRAY + "]");

			pl.sendMessage(sb.toString());
			return;
		case "color":
			if (args.length < 3) {
				UsageMessages.RANK_COLOR.send(pl);
				return;
			}

			rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(pl);
				return;
			}

			// The color text is translated the same way as prefix and stored without checking that
			// it is a valid code.
			String color = args[2].replace("&", "§");

			rank.setColor(color);
			ChatMessages.RANK_COLOR_SET.clone()
					.replace("%color%", color)
					.replace("%rank%", rank.getRankName())
					.send(pl);
			return;
		case "power":
			if (args.length < 3) {
				UsageMessages.RANK_POWER.send(pl);
				return;
			}

			rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(pl);
				return;
			}

			String powerStr = args[2].toLowerCase();
			RankPower power;

			// Any word other than admin or manager sets MEMBER, and the reply names the power set.
			switch (powerStr) {
			case "admin":
				power = RankPower.ADMIN;
				break;
			case "manager":
				power = RankPower.MANAGER;
				break;
			default:
				power = RankPower.MEMBER;
				break;
			}

			// For example, '/rank power Helper ADMIN' lowercases to admin, sets ADMIN and replies
			// with admin.
			rank.setPower(power);
			ChatMessages.RANK_POWER_SET.clone()
					.replace("%power%", power.name().toLowerCase())
					.replace("%rank%", rank.getRankName())
					.send(pl);
			return;
		case "grant":
			if (args.length < 3) {
				UsageMessages.RANK_GRANT.send(pl);
				return;
			}

			rank = RankManager.getRankByName(args[1]);

			if (rank == null) {
				ErrorMessages.RANK_NOT_EXISTS.send(pl);
				return;
			}

			String name = args[2];
			// An online player gets the rank on their profile at once and supplies the UUID; an
			// offline name falls back to the name-to-UUID lookup.
			Profile p = ProfileManager.getProfileIfOnline(name);
			UUID uuid;

			if (p == null) {
				uuid = ProfileManager.getUUID(name);
			} else {
				p.setRank(rank);
				uuid = p.getUUID();
			}

			// A null UUID stops the command before the database write.
			if (uuid == null) {
				ErrorMessages.PLAYER_NOT_EXISTS.send(pl);
				return;
			}

			// The rank is stored under the UUID string. On SQLException an online profile keeps
			// the rank already set above, and no confirmation is sent.
			try {
				ProfileManager.setRank(uuid.toString(), rank);
			} catch (SQLException e) {
				e.printStackTrace();
				ErrorMessages.DATABASE_ERROR.send(pl);
				return;
			}
			ChatMessages.RANK_PLAYER_SET.clone()
					.replace("%rank%", rank.getRankName())
					.replace("%player%", name)
					.send(pl);
			return;
		default:
			ChatMessages.RANK_COMMANDS.send(pl);
			ChatMessages.RANK_CREATE.send(pl);
			ChatMessages.RANK_PREFIX.send(pl);
			ChatMessages.RANK_COLOR.send(pl);
			ChatMessages.RANK_POWER.send(pl);
			ChatMessages.RANK_GRANT.send(pl);
			ChatMessages.RANK_LIST.send(pl);
			ChatMessages.RANK_DELETE.send(pl);
			return;
		}
	}

}

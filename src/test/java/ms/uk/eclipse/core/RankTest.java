package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class RankTest {

	static final String OP = "Boss" + ServerProcess.RUN;

	/**
	 * The op line only adds the name to the operator list, so it can come before the join. join
	 * returns once the profile's language has loaded.
	 */
	static ServerProcess startWithOp() throws Exception {
		ServerProcess server = new ServerProcess();
		server.run("op " + OP);
		server.join(OP);
		return server;
	}

	@Test
	void helpUsageAndUnknownRanks() throws Exception {
		try (ServerProcess server = startWithOp()) {
			String help = server.run(OP + " /rank");
			for (String line : new String[] { "§bRank Commands", "/rank create <Name>", "/rank prefix <Rank> <Prefix>", "/rank color <Rank> <&{ColorCode}>",
					"/rank power <Rank> <Member:Admin:Manager>", "/rank grant <Rank> <Player>", "/rank list", "/rank delete <Name>" }) {
				// Header lines starting with § are printed as given, and the others after "§7 -
				// §7", each behind the receiver's bracketed name. For example, "/rank list" is
				// expected as "[Boss<RUN>] §7 - §7/rank list".
				assertTrue(help.contains("[" + OP + "] " + (line.startsWith("§") ? "" : "§7 - §7") + line), line);
			}
			for (String usage : new String[] { "create <Name>", "delete <Name>", "prefix <Rank> <Prefix>", "color <Rank> <Color>",
					"power <Rank> <Member:Admin:Manager>", "grant <Rank> <Player>" }) {
				// Subcommands taking a <Name> get no argument, and the rest get the single word
				// Nope, one argument short. For example, "/rank prefix Nope" must answer with the
				// usage line for prefix.
				String subcommand = usage.split(" ")[0], tooFew = usage.contains("<Name>") ? "" : " Nope";
				assertTrue(server.run(OP + " /rank " + subcommand + tooFew).contains("§4Usage: §c/rank " + usage + "."), usage);
				if (!subcommand.equals("create")) assertTrue(server.run(OP + " /rank " + subcommand + " Nope" + ServerProcess.RUN + " x").contains("That rank does not exist."), usage);
			}
			String rank = "Dup" + ServerProcess.RUN;
			assertTrue(server.run(OP + " /rank create " + rank).contains("The §6" + rank + "§e rank has been created."));
			// Rank names match regardless of case, and an unknown power word such as foo is
			// expected to set member.
			assertTrue(server.run(OP + " /rank create " + rank.toLowerCase()).contains("That rank already exists."));
			assertTrue(server.run(OP + " /rank power " + rank.toUpperCase() + " foo").contains("rank has been set to §6member§e."));
			assertTrue(server.run(OP + " /rank grant " + rank + " a!").contains("That player does not exist."));
			server.run(OP + " /rank delete " + rank);
		}
	}

	@Test
	void aGrantTakesEffectAtOnceForAnOnlinePlayer() throws Exception {
		try (ServerProcess server = startWithOp()) {
			String rank = "Mod" + ServerProcess.RUN, player = "Pat" + ServerProcess.RUN;
			server.run(OP + " /rank create " + rank, OP + " /rank prefix " + rank + " &9[Mod]", OP + " /rank color " + rank + " &9", OP + " /rank power " + rank + " admin");
			server.join(player);
			// Admin power lets the player fly but not list ranks, and OP sees the chat with the
			// rank prefix and colour.
			assertTrue(server.run(player + " /fly").contains("required permission"));
			assertTrue(server.run(OP + " /rank grant " + rank + " " + player).contains(player + "'s§e rank has been set to §6" + rank));
			assertTrue(server.run(player + " /fly").contains("Your flight has now been §6enabled"));
			assertTrue(server.run(player + " /rank list").contains("required permission"));
			assertTrue(server.run(player + " hello").contains("[" + OP + "] §9[Mod] §9" + player + "§7: §rhello"));
			server.run(OP + " /rank delete " + rank);
		}
	}

	@Test
	void ranksDefaultsAndOfflineGrantsSurviveARestart() throws Exception {
		String rank = "Vip" + ServerProcess.RUN, offline = "Off" + ServerProcess.RUN;
		try (ServerProcess server = startWithOp()) {
			server.run(OP + " /rank create " + rank, OP + " /rank prefix " + rank + " &6[VIP]", OP + " /rank color " + rank + " &6",
					OP + " /rank power " + rank + " manager", OP + " /rank color Default &2");
			// The grant is made to a name that has never joined, and the next process must still
			// know it after this one stops.
			assertTrue(server.run(OP + " /rank grant " + rank + " " + offline).contains(offline + "'s§e rank has been set to §6" + rank));
		}
		try (ServerProcess server = startWithOp()) {
			String list = server.run(OP + " /rank list");
			assertTrue(list.contains("§2Default") && list.contains("§6" + rank), list);
			server.join(offline);
			assertTrue(server.run(offline + " hi").contains("[" + OP + "] §6[VIP] §6" + offline + "§7: §rhi"));
			assertFalse(server.run(offline + " /rank list").contains("required permission"));
			assertTrue(server.run(OP + " /rank delete " + rank).contains("The §6" + rank + "§e rank has been deleted."));
			// The colour is set back to &a, which the third process checks along with the deleted
			// rank being gone.
			server.run(OP + " /rank color Default &a");
		}
		try (ServerProcess server = startWithOp()) {
			String list = server.run(OP + " /rank list");
			assertTrue(list.contains("§aDefault") && !list.contains(rank), list);
		}
	}
}

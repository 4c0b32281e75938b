/*
 * Runs player commands as two players who join once with set addresses and pings, and checks the
 * lines each command sends. The tests other than those that join a player of their own share these
 * two, so each toggle is flipped back before its test ends.
 */
package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PlayerCommandsTest extends SharedServer {

	static final String A = "Ann" + ServerProcess.RUN, B = "Ben" + ServerProcess.RUN;

	@BeforeAll
	static void start() throws Exception {
		// The second join argument gives the address and then the ping in milliseconds that /ping
		// reports: 15 for A and 20 for B.
		server.join(A, "127.0.0.1 15");
		server.join(B, "127.0.0.1 20");
	}

	@Test
	void helpShowsTheInfoThenClickableLinks() throws Exception {
		String shown = server.run(A + " /help");
		assertTrue(shown.contains("[" + A + "] §bExample Server Info\n[" + A + "] §7Discord: §3example-server.example/discord§7 <https://example-server.example/discord>\n["
				+ A + "] §7Twitter: §3@ExampleUser§7 <https://twitter.com/ExampleUser>"), shown);
	}

	@Test
	void pingOfSelfAndOfAnother() throws Exception {
		assertTrue(server.run(A + " /ping").contains("Your latency/ping is currently §315ms"));
		assertTrue(server.run(A + " /ping " + B).contains("§3" + B + "'s§b latency/ping is currently §320ms"));
		// An unknown target falls back to the sender's own ping instead of an error.
		assertTrue(server.run(A + " /ping Nobody").contains("Your latency/ping is currently §315ms"));
	}

	@Test
	void listShowsEachOnlinePlayerInRankColour() throws Exception {
		assertTrue(server.run(A + " /list").contains("[" + A + "] §7[§a" + A + "§7, §a" + B + "§7]"));
	}

	@Test
	void messageAndReply() throws Exception {
		// A missing message body gets the usage line, which names /message even when /msg was
		// typed.
		assertTrue(server.run(A + " /msg " + B).contains("[" + A + "] §c/message <Player> <Message>"));
		assertTrue(server.run(A + " /msg Nobody hi").contains("That player is currently offline."));
		String shown = server.run(A + " /message " + B + " hello there");
		// Sender and receiver each get their own line, To and From, with the same text.
		assertTrue(shown.contains("[" + B + "] §7(From  §a" + A + "§7) hello there") && shown.contains("[" + A + "] §7(To  §a" + B + "§7) hello there"), shown);
		// B replies with no name given, and A gets it because A was the last to message B.
		shown = server.run(B + " /r hi back");
		assertTrue(shown.contains("[" + A + "] §7(From  §a" + B + "§7) hi back") && shown.contains("[" + B + "] §7(To  §a" + A + "§7) hi back"), shown);
	}

	@Test
	void replyWithNoHistory() throws Exception {
		// A newly joined player has never messaged anyone, so there is nobody to reply to.
		String c = "Cid" + ServerProcess.RUN;
		server.join(c);
		assertTrue(server.run(c + " /reply hi").contains("You do not have any message history."));
		server.run("quit " + c);
	}

	@Test
	void messagesToggledOffAreRefused() throws Exception {
		assertTrue(server.run(B + " /togglemessages").contains("Your private messages has now been §6disabled"));
		String shown = server.run(A + " /msg " + B + " hi");
		assertTrue(shown.contains("That player has currently got their messages disabled."), shown);
		// A refused message must not be delivered at all.
		assertFalse(shown.contains("(From"), shown);
		// Messages go back on so B stays reachable for the other tests.
		assertTrue(server.run(B + " /togglemessages").contains("Your private messages has now been §6enabled"));
	}

	@Test
	void togglesFlipEachTime() throws Exception {
		for (String[] toggle : new String[][] { { "/toggleglobalchat", "The global chat" }, { "/togglemessages", "Your private messages" },
				{ "/toggletranslating", "Automatic translation" } }) {
			// Each toggle starts enabled, so the first run disables it and the second restores it.
			assertTrue(server.run(A + " " + toggle[0]).contains(toggle[1] + " has now been §6disabled"), toggle[0]);
			assertTrue(server.run(A + " " + toggle[0]).contains(toggle[1] + " has now been §6enabled"), toggle[0]);
		}
	}

	@Test
	void dayAndNight() throws Exception {
		assertTrue(server.run(A + " /night").contains("Your time has been set to §6night"));
		assertTrue(server.run(A + " /day").contains("Your time has been set to §6day"));
	}

	@Test
	void hubMovesThePlayerToTheHubServer() throws Exception {
		String d = "Dee" + ServerProcess.RUN;
		server.join(d);
		String shown = server.run(d + " /hub");
		// The harness shows the proxy's move as a move to server hub, followed by the player
		// leaving.
		assertTrue(shown.contains("[" + d + "] moved to server hub\n" + d + " left the game"), shown);
	}
}

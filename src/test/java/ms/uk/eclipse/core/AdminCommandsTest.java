/*
 * Drives the shared test server through its console: an opped player and a plain member join once,
 * then each test types commands as one of them and checks the lines echoed back. The tests share
 * these two players and the server, so the player limit is put back before its test ends.
 */
package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AdminCommandsTest extends SharedServer {

	static final String OP = "Op" + ServerProcess.RUN, MEMBER = "Mem" + ServerProcess.RUN;

	@BeforeAll
	static void start() throws Exception {
		server.run("op " + OP);
		server.join(OP);
		server.join(MEMBER);
	}

	@Test
	void aMemberIsRefusedAndAnOpIsNot() throws Exception {
		// Every admin command must answer the member with the same refusal line; the command
		// string is passed as the failure message so a failing case names itself.
		for (String command : new String[] { "/fly", "/clear", "/staffchat", "/setmaxplayers 50", "/ban " + OP, "/mute " + OP, "/unban " + OP, "/unmute " + OP }) {
			assertTrue(server.run(MEMBER + " " + command).contains("[" + MEMBER + "] §cYou don't have the required permission to perform this command."), command);
		}
		assertFalse(server.run(OP + " /staffchat").contains("required permission"));
		// A second run turns the op's staff chat off again, since staffChatToggles expects to find
		// it disabled first.
		server.run(OP + " /staffchat");
	}

	@Test
	void flyTogglesForSelfAndAnother() throws Exception {
		assertTrue(server.run(OP + " /fly").contains("Your flight has now been §6enabled"));
		assertTrue(server.run(OP + " /fly").contains("Your flight has now been §6disabled"));
		assertTrue(server.run(OP + " /fly " + MEMBER).contains(MEMBER + "§e's flight has now been §6enabled"));
	}

	@Test
	void clearEmptiesAnInventory() throws Exception {
		assertTrue(server.run("give " + MEMBER + " PAPER 3", "inventory " + MEMBER).contains(MEMBER + "'s inventory: | 0=PAPER x3"));
		assertTrue(server.run(OP + " /clear " + MEMBER).contains(MEMBER + "§e's inventory has been §6cleared"));
		assertTrue(server.run("inventory " + MEMBER).contains(MEMBER + "'s inventory:\n"));
		server.run("give " + OP + " BOOK");
		// With no target clearinv clears the sender's own inventory, so the confirmation is
		// followed at once by the op's empty listing.
		assertTrue(server.run(OP + " /clearinv", "inventory " + OP).contains("Your inventory has been §6cleared§e.\n" + OP + "'s inventory:\n"));
	}

	@Test
	void staffChatToggles() throws Exception {
		assertTrue(server.run(OP + " /sc").contains("Staff chat has now been §6enabled"));
		assertTrue(server.run(OP + " /sc").contains("Staff chat has now been §6disabled"));
	}

	@Test
	void aJoinPastTheSetLimitIsRefused() throws Exception {
		// With at least the op and the member online, a limit of 2 leaves no room, so the next
		// join is refused; after raising it to 20 the same name gets in.
		assertTrue(server.run(OP + " /setmaxplayers 2").contains("The maximum player count has been set to §62"));
		String late = "Late" + ServerProcess.RUN;
		assertTrue(server.run("join " + late).contains("[" + late + "] refused: The server is full!"));
		server.run(OP + " /setmaxplayers 20");
		assertTrue(server.join(late).contains(late + " joined the game"));
		server.run("quit " + late);
	}
}

/*
 * Joins fresh names for each test on the shared server and quits them at the end, so the online
 * count and later tests see the server as before. Each expectation matches the console's echo of a
 * received line, written as the receiver's bracketed name then the raw coloured text. The tests
 * cover the sidebar count, chat hidden by a toggle, staff chat limited by rank power, and
 * translation per receiver.
 */
package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class ChatTest extends SharedServer {

	@Test
	void theSidebarFollowsJoinsAndQuits() throws Exception {
		String a = "Side" + ServerProcess.RUN, b = "Walk" + ServerProcess.RUN;
		// Sidebar entries are joined by " | ", each line ending in the colour code Board appends
		// by its index; %d takes the expected online count.
		String sidebar = "[" + a + "] sidebar §b§lMineral | §7§m--------------------§0 | §3Online: §7%d§1 | §7§m--------------------§2\n";
		server.join(a);
		// The count is read first, not assumed, since other players may already be online on the
		// shared server.
		Matcher online = Pattern.compile("Online: §7(\\d+)").matcher(server.expect("[" + a + "] sidebar"));
		assertTrue(online.find());
		int count = Integer.parseInt(online.group(1));
		server.join(b);
		server.expect(String.format(sidebar, count + 1));
		// The quit has to bring the count back to its first value.
		server.type("quit " + b).expect(String.format(sidebar, count));
		assertFalse(server.run(a + " /list").contains(b));
		server.run("quit " + a);
	}

	@Test
	void globalChatOffHidesOthersChat() throws Exception {
		String a = "Loud" + ServerProcess.RUN, b = "Deaf" + ServerProcess.RUN;
		server.join(a);
		server.join(b);
		assertTrue(server.run(a + " hi all").contains("[" + b + "] §a" + a + "§7: §rhi all"));
		server.run(b + " /toggleglobalchat");
		String shown = server.run(a + " hi again");
		// Once b turns global chat off, a still sees its own message but no line reaches b.
		assertTrue(shown.contains("[" + a + "] §a" + a + "§7: §rhi again") && !shown.contains("[" + b + "]"), shown);
		server.run("quit " + a, "quit " + b);
	}

	@Test
	void staffChatReachesOnlyAdminPower() throws Exception {
		String op = "Root" + ServerProcess.RUN, staff = "Staff" + ServerProcess.RUN, mod = "Mod" + ServerProcess.RUN, member = "Pleb" + ServerProcess.RUN, rank = "St" + ServerProcess.RUN;
		server.run("op " + op);
		for (String player : new String[] { op, staff, mod, member }) server.join(player);
		// A new rank with admin power goes to two players only; the op is left out, and it must
		// not receive staff chat either, so opped status alone doesn't add a receiver.
		server.run(op + " /rank create " + rank, op + " /rank power " + rank + " admin", op + " /rank grant " + rank + " " + staff, op + " /rank grant " + rank + " " + mod);
		server.run(staff + " /staffchat");
		String shown = server.run(staff + " secret");
		assertTrue(shown.contains("[" + mod + "] §7[§bStaff-Chat§7] §a" + staff + "§7: §rsecret"), shown);
		assertFalse(shown.contains("[" + member + "]") || shown.contains("[" + op + "]"), shown);
		server.run(op + " /rank delete " + rank);
		for (String player : new String[] { op, staff, mod, member }) server.run("quit " + player);
	}

	@Test
	void chatIsTranslatedToEachReceiversLanguage() throws Exception {
		String fr = "Fr" + ServerProcess.RUN, de = "De" + ServerProcess.RUN, es = "Es" + ServerProcess.RUN, en = "En" + ServerProcess.RUN, off = "Raw" + ServerProcess.RUN;
		// The join's second argument sets the player's address, which decides the country code and
		// so the language; a null country falls back to English.
		assertTrue(server.join(fr, "2.3.4.5").contains("Country Code: FR\nLanguage Code: fr"));
		server.join(de, "5.146.1.1");
		server.join(es, "88.1.2.3");
		assertTrue(server.join(en, "1.1.1.1").contains("Country Code: null\nLanguage Code: en"));
		server.join(off, "2.3.4.6");
		// With automatic translation off, this player gets the original French text.
		server.run(off + " /toggletranslating");
		String shown = server.type(fr + " bonjour ami chez").expect("[" + es + "] §a" + fr + "§7: §rhola amigo chez");
		shown = server.expect("[" + de + "] §a" + fr + "§7: §rhallo freund chez");
		shown = server.expect("[" + en + "] §a" + fr + "§7: §rhello friend chez");
		assertTrue(shown.contains("[" + off + "] §a" + fr + "§7: §rbonjour ami chez"), shown);
		shown = server.type(off + " bonjour").expect("[" + fr + "] §a" + off + "§7: §rbonjour");
		for (String player : new String[] { fr, de, es, en, off }) server.run("quit " + player);
	}
}

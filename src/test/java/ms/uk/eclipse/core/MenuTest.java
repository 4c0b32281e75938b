/*
 * Opens menus through commands and clicks their slots by number, checking the echoed open, click
 * and close lines. The echo shows an opened menu as its title and then slot=item name pairs, so
 * the slot numbers follow the order update() adds the items.
 */
package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class MenuTest extends SharedServer {

	@Test
	void settingsItemsToggleAndMoveNoItem() throws Exception {
		String p = "Set" + ServerProcess.RUN;
		server.join(p);
		assertTrue(server.run(p + " /settings").contains("[" + p + "] open §9Settings | 0=Change Time | 1=Toggle Global Chat | 2=Toggle Messages | 3=Translate Messages\n"));
		// Slot 0 switches the time, first to night and then back to day.
		assertTrue(server.run(p + " click 0").contains("Your time has been set to §6night"));
		assertTrue(server.run(p + " click 0").contains("Your time has been set to §6day"));
		assertTrue(server.run(p + " click 1").contains("The global chat has now been §6disabled"));
		assertTrue(server.run(p + " click 2").contains("Your private messages has now been §6disabled"));
		assertTrue(server.run(p + " click 3").contains("Automatic translation has now been §6disabled"));
		// Clicks in Settings are cancelled, so none of the clicked items ended up in the player's
		// inventory.
		assertTrue(server.run("inventory " + p).contains(p + "'s inventory:\n"));
		assertTrue(server.run(p + " close").contains("[" + p + "] close §9Settings"));
	}

	@Test
	void aLanguageClickedIsSetAndClosesTheMenu() throws Exception {
		String p = "Lang" + ServerProcess.RUN, other = "Talk" + ServerProcess.RUN;
		server.join(p);
		server.join(other);
		String menu = server.run(p + " /lang");
		// Slots 0 to 45 are filled, 46 items, which gives (46 + 8) / 9 = 6 rows of nine.
		assertTrue(menu.contains(" | 45=") && !menu.contains(" | 46="), menu);
		// French's slot is looked up rather than fixed, so the order of languages can change.
		Matcher french = Pattern.compile(" (\\d+)=French").matcher(menu);
		assertTrue(french.find(), menu);
		String shown = server.run(p + " click " + french.group(1));
		assertTrue(shown.contains("[" + p + "] §eYour language has now been set to §6French§e.\n[" + p + "] close §9Language"), shown);
		server.type(other + " hello friend").expect("[" + p + "] §a" + other + "§7: §rbonjour ami");
		// Choosing a language closed the menu, which clears the open menu, so a later click
		// changes nothing.
		assertFalse(server.run(p + " click 0").contains("language has now been set"));
	}
}

/*
 * Tests bans and mutes from start to end, each test starting server processes of its own so
 * punishments stored in the MySQL database can be checked across restarts. A ban or mute is chosen
 * through two menus, reason then severity, and the severity sets the length. expire() edits the
 * database directly to put a punishment's end in the past, so a test can check an ended punishment
 * without waiting out its term.
 */
package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.UUID;

import land.strafe.api.config.FileConfiguration;

import org.junit.jupiter.api.Test;

class PunishmentTest {

	static final String OP = "Judge" + ServerProcess.RUN, SEEN = "See" + ServerProcess.RUN;

	/**
	 * Every server gets the same op and a witness; SEEN is never punished and only receives
	 * broadcasts, which the tests read to see what everyone is told.
	 */
	static ServerProcess start() throws Exception {
		ServerProcess server = new ServerProcess();
		server.run("op " + OP);
		server.join(OP);
		server.join(SEEN);
		return server;
	}

	/** Ends the player's stored ban and mute yesterday, in the database that database.yml names. */
	static void expire(String name) throws Exception {
		// Connects with the settings from database.yml in the plugin folder, empty when a key is
		// missing, apart from any running server.
		FileConfiguration db = new FileConfiguration("database.yml", CorePlugin.PLUGIN_FOLDER);
		String url = "jdbc:mysql://" + db.getString("host", "") + ":" + db.getString("port", "") + "/" + db.getString("database", "");
		try (Connection connection = DriverManager.getConnection(url, db.getString("username", ""), db.getString("password", ""))) {
			// Rows are keyed by the offline-mode UUID, derived from "OfflinePlayer:" plus the
			// name; both end dates set to yesterday end the ban and the mute together.
			connection.createStatement().executeUpdate("UPDATE PlayerData SET BANNED_UNTIL = CURDATE() - INTERVAL 1 DAY, MUTED_UNTIL = CURDATE() - INTERVAL 1 DAY WHERE UUID = '"
					+ UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)) + "'");
		}
	}

	@Test
	void anOnlineBanKicksBroadcastsAndRefusesUntilUnbanned() throws Exception {
		String banned = "Ban" + ServerProcess.RUN;
		// Try-with-resources closes the server process even when an assertion fails.
		try (ServerProcess server = start()) {
			server.join(banned);
			// A missing name and an invalid one both give the usage line instead of opening a
			// menu.
			assertTrue(server.run(OP + " /ban").contains("[" + OP + "] §c/ban <Player>"));
			assertTrue(server.run(OP + " /ban a!").contains("[" + OP + "] §c/ban <Player>"));
			assertTrue(server.run(OP + " /ban " + banned).contains("open §9Select Punishment Reason | 0=Unfair Advantage | 1=Violating Chat Rules | 2=Threats | 3=Illegal Activity | 4=Unknown\n"));
			assertTrue(server.run(OP + " click 2").contains("open §9Select Punishment Severity | 0=Warning | 1=Mild Violation | 2=Repeated Violation | 3=Severe Violation | 4=Extremely Severe Violation\n"));
			// After reason slot 2, Threats, severity slot 0, Warning, gives a 7-day ban that kicks
			// the player and is broadcast to SEEN.
			String shown = server.run(OP + " click 0");
			assertTrue(shown.contains("[" + banned + "] kicked: §4You have been banned from the server.\n§cReason: Threats\n§cTime: 7 days\n" + banned + " left the game"), shown);
			assertTrue(shown.contains("[" + SEEN + "] §c§a" + banned + " has been banned from the server for §47 days§c."), shown);
			// A rejoin while banned is refused, showing the stored ban's length.
			assertTrue(server.run("join " + banned).contains("[" + banned + "] refused: §4You have been banned from the server.\n§cReason: Breaking the rules\n§cTime: 7 days"));
			assertTrue(server.run(OP + " /unban " + banned).contains("[" + SEEN + "] §c§a" + banned + " has been unbanned."));
			assertTrue(server.join(banned).contains(banned + " joined the game"));
		}
	}

	@Test
	void offlineBansLastAcrossARestartUntilTheirDate() throws Exception {
		String forever = "Perm" + ServerProcess.RUN, week = "Week" + ServerProcess.RUN;
		try (ServerProcess server = start()) {
			// An offline player can be banned by name; reason 0 then severity 4 makes the ban
			// permanent.
			server.run(OP + " /ban " + forever, OP + " click 0");
			assertTrue(server.run(OP + " click 4").contains("[" + SEEN + "] §c§a" + forever + " has been banned from the server for §4Permanent§c."));
			server.run(OP + " /ban " + week, OP + " click 0", OP + " click 0");
		}
		// Between the two servers the week ban is moved into the past, so only the permanent ban
		// should hold after the restart.
		expire(week);
		try (ServerProcess server = start()) {
			assertTrue(server.run("join " + forever).contains("[" + forever + "] refused: §4You have been banned from the server.\n§cReason: Breaking the rules\n§cTime: Permanent"));
			assertTrue(server.join(week).contains(week + " joined the game"));
			// Unbanning works on a player who is offline.
			server.run(OP + " /unban " + forever);
			assertTrue(server.join(forever).contains(forever + " joined the game"));
		}
	}

	@Test
	void aMuteHoldsChatAcrossRejoinsAndRestartsUntilUnmuted() throws Exception {
		String muted = "Mute" + ServerProcess.RUN;
		String held = "[" + muted + "] §4You have been muted.\n§cReason: Breaking the rules\n§cTime: 30 days";
		try (ServerProcess server = start()) {
			server.join(muted);
			// Mutes offer only two reasons, fewer than bans.
			assertTrue(server.run(OP + " /mute " + muted).contains("open §9Select Punishment Reason | 0=Violating Chat Rules | 1=Unknown\n"));
			server.run(OP + " click 0");
			// Reason 0 then severity 1 gives a 30-day mute.
			assertTrue(server.run(OP + " click 1").contains("[" + SEEN + "] §c§a" + muted + " has been muted for §430 days§c."));
			String shown = server.run(muted + " hello");
			// The muted player's message goes nowhere: they get the mute notice and SEEN gets
			// nothing.
			assertTrue(shown.contains(held) && !shown.contains("[" + SEEN + "]"), shown);
			// Quitting and rejoining must not lift the mute, and neither must the restart below.
			server.run("quit " + muted);
			server.join(muted);
			assertTrue(server.run(muted + " hello").contains(held));
		}
		try (ServerProcess server = start()) {
			server.join(muted);
			assertTrue(server.run(muted + " hello").contains(held));
			assertTrue(server.run(OP + " /unmute " + muted).contains("[" + SEEN + "] §c§a" + muted + " has been unmuted."));
			// After the unmute, chat reaches others again in the normal format.
			assertTrue(server.run(muted + " free").contains("[" + SEEN + "] §a" + muted + "§7: §rfree"));
		}
	}

	@Test
	void offlineMutesAndUnmutesAreStored() throws Exception {
		String muted = "Quiet" + ServerProcess.RUN, expired = "Past" + ServerProcess.RUN;
		try (ServerProcess server = start()) {
			// Severity 4 makes this offline mute permanent.
			server.run(OP + " /mute " + muted, OP + " click 1");
			assertTrue(server.run(OP + " click 4").contains("[" + SEEN + "] §c§a" + muted + " has been muted for §4Permanent§c."));
			server.join(muted);
			assertTrue(server.run(muted + " hi").contains("§cTime: Permanent"));
			// A second offline player gets a mute that expire() ends before the restart.
			server.run("quit " + muted, OP + " /mute " + expired, OP + " click 0", OP + " click 0");
			String shown = server.run(OP + " /unmute " + muted);
			// Unmuting an offline player is broadcast, with no new mute line.
			assertTrue(shown.contains("[" + SEEN + "] §c§a" + muted + " has been unmuted.") && !shown.contains("muted for"), shown);
			expire(expired);
		}
		try (ServerProcess server = start()) {
			for (String player : new String[] { muted, expired }) {
				server.join(player);
				// After the restart neither player is muted: one was unmuted and the other's mute
				// has ended.
				assertTrue(server.run(player + " hi").contains("[" + SEEN + "] §a" + player + "§7: §rhi"), player);
			}
			// An invalid name unmutes nobody.
			assertFalse(server.run(OP + " /unmute a!").contains("unmuted"));
		}
	}
}

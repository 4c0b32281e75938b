package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StartTest {

	static final String[] COMMANDS = { "ping", "day", "night", "rank", "message", "reply", "help", "settings", "toggleglobalchat",
			"togglemessages", "hub", "toggletranslating", "language", "setmaxplayers", "clear", "fly", "ban", "mute", "unban",
			"unmute", "staffchat", "list" };

	@Test
	void enablesWithTheDatabaseAndEveryCommand() throws Exception {
		try (ServerProcess server = new ServerProcess()) {
			assertFalse(server.printed().contains("FAILED TO CONNECT TO DATABASE"), server.printed());
			for (String command : COMMANDS) {
				assertTrue(server.run("console /" + command).contains("[console] §cOnly players can perform this command."), command);
			}
			assertTrue(server.run("console /nosuchcommand").contains("[console] Unknown command. Type \"/help\" for help."));
		}
	}

	@Test
	void answersAPlayersPingThenStops() throws Exception {
		ServerProcess server = new ServerProcess();
		// The join line carries the address and a ping of 42, which the /ping reply must report as
		// 42ms.
		server.join("Steve" + ServerProcess.RUN, "81.2.69.142 42");
		server.type("Steve" + ServerProcess.RUN + " /ping").expect("§bYour latency/ping is currently §342ms§b.");
		server.close();
		assertTrue(server.printed().contains("[Core] Disabling Core"));
	}
}

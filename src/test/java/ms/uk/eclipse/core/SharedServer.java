package ms.uk.eclipse.core;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

/**
 * Test classes whose tests share one stand-in server, started before them and stopped after.
 */
abstract class SharedServer {

	/**
	 * One server for every test of a subclass, so those tests see each other's state.
	 */
	static ServerProcess server;

	@BeforeAll
	static void startServer() throws Exception {
		server = new ServerProcess();
	}

	@AfterAll
	static void stopServer() throws Exception {
		server.close();
	}
}

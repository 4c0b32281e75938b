package ms.uk.eclipse.core;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * The stand-in server with the plugin, started as the README starts it, in a process of its own:
 * lines are typed on its console and what it prints is read back.
 */
public class ServerProcess implements AutoCloseable {

	/* Names of this run, so that what earlier runs stored does not get in the way. */
	public static final String RUN = Integer.toString(new Random().nextInt(90000) + 10000);

	final Process process;
	final Writer console;
	/**
	 * The reader thread appends while tests read, hence a synchronised StringBuffer.
	 */
	final StringBuffer printed = new StringBuffer();
	int mark;

	public ServerProcess() throws Exception {
		// Errors share the stream, so stack traces show up in printed.
		process = new ProcessBuilder("java", "-Djava.locale.providers=COMPAT", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.craftbukkit.Main").redirectErrorStream(true).start();
		console = new OutputStreamWriter(process.getOutputStream(), StandardCharsets.UTF_8);
		Thread reader = new Thread(() -> new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8))
				.lines().forEach(line -> printed.append(line).append('\n')));
		// A daemon, so an unfinished read never keeps the test JVM running.
		reader.setDaemon(true);
		reader.start();
		// Main prints "Done!" only after the plug-in is enabled.
		expect("Done!");
	}

	/** Types a line; expect then reads what is printed from here on. */
	public ServerProcess type(String line) throws Exception {
		// Set before writing, so output of this line cannot fall before the mark.
		mark = printed.length();
		console.write(line + "\n");
		console.flush();
		return this;
	}

	/** Waits until the text is printed, and returns all printed since the line typed last. */
	public String expect(String text) throws Exception {
		for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			if (printed.substring(mark).contains(text)) return printed.substring(mark);
		}
		return fail("Expected \"" + text + "\" in:\n" + printed.substring(mark));
	}

	/** Types the lines, and returns all printed until the console has handled them. */
	public String run(String... lines) throws Exception {
		int from = printed.length();
		for (String line : lines) type(line);
		// The console handles lines in order and no player is named sync, so this answer shows
		// every earlier line was handled.
		type("sync").expect("No player named sync is online");
		return printed.substring(from);
	}

	/** A player joins, and waits for the profile's data and language to load. */
	public String join(String name, String address) throws Exception {
		return type("join " + name + " " + address).expect("Language Code: ");
	}

	public String join(String name) throws Exception {
		return join(name, "127.0.0.1");
	}

	/** Stops the server as its console does, and returns all it printed. */
	@Override
	public void close() throws Exception {
		type("stop");
		// A forced kill gives a nonzero exit code, so the assertion below fails.
		if (!process.waitFor(30, TimeUnit.SECONDS)) process.destroyForcibly();
		assertEquals(0, process.waitFor());
	}

	public String printed() {
		return printed.toString();
	}
}

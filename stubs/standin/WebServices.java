// Stand-in for the outside web services the plug-in calls (profile lookup, geo-IP, translation),
// served on loopback for the stand-in server; not part of the plug-in.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class WebServices {

	private static final String DATA = "stubs/standin/";
	private static HttpServer server;
	private static final List<String[]> geo = new ArrayList<String[]>();
	private static List<String> languages;
	private static final List<String[]> words = new ArrayList<String[]>();

	public static synchronized void start(int port) {
		if (server != null) {
			return;
		}
		try {
			for (String line : Files.readAllLines(Paths.get(DATA + "geo.txt"), StandardCharsets.UTF_8)) {
				if (!line.trim().isEmpty()) {
					geo.add(line.trim().split("\\s+"));
				}
			}
			List<String> lines = Files.readAllLines(Paths.get(DATA + "dictionary.txt"), StandardCharsets.UTF_8);
			languages = Arrays.asList(lines.get(0).trim().split("\\s+"));
			for (String line : lines.subList(1, lines.size())) {
				if (!line.trim().isEmpty()) {
					words.add(line.trim().split("\\s+"));
				}
			}
			server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		server.createContext("/profiles/", ex -> {
			String name = ex.getRequestURI().getPath().substring("/profiles/".length());
			if (!name.matches("[A-Za-z0-9_]{3,16}")) {
				ex.sendResponseHeaders(204, -1);
				ex.close();
				return;
			}
			// Every name of 3 to 16 word characters gets a profile, with the offline-mode UUID of
			// that name rather than the id of a looked-up account; other names get 204 with no
			// body.
			UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
			send(ex, 200, json("id", id.toString().replace("-", ""), "name", name));
		});
		server.createContext("/geo/", ex -> {
			long ip = ipv4(ex.getRequestURI().getPath().substring("/geo/".length()));
			for (String[] range : geo) {
				if (ip >= ipv4(range[0]) && ip <= ipv4(range[1]) && ip >= 0) {
					send(ex, 200, json("status", "success", "countryCode", range[2]));
					return;
				}
			}
			send(ex, 200, json("status", "fail"));
		});
		server.createContext("/translate", ex -> {
			Object body;
			try {
				Scanner in = new Scanner(ex.getRequestBody(), "UTF-8").useDelimiter("\\A");
				body = JSONValue.parseWithException(in.hasNext() ? in.next() : "");
			} catch (ParseException e) {
				body = null;
			}
			if (!"POST".equals(ex.getRequestMethod()) || !(body instanceof JSONObject)) {
				send(ex, 400, json("error", "bad request"));
				return;
			}
			JSONObject req = (JSONObject) body;
			int from = languages.indexOf(req.get("source"));
			int to = languages.indexOf(req.get("target"));
			String[] parts = String.valueOf(req.get("q") == null ? "" : req.get("q")).split(" ", -1);
			// Lookup goes word by word in the dictionary file, folding only the input to lower
			// case; words not found, and all text when either language is unknown, come back as
			// sent rather than translated.
			for (int i = 0; i < parts.length && from >= 0 && to >= 0; i++) {
				for (String[] row : words) {
					if (row.length > Math.max(from, to) && row[from].equals(parts[i].toLowerCase())) {
						parts[i] = row[to];
						break;
					}
				}
			}
			send(ex, 200, json("translatedText", String.join(" ", parts)));
		});
		server.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r);
			t.setDaemon(true);
			return t;
		}));
		// The dispatcher thread takes its daemon flag from the thread that starts the server.
		Thread starter = new Thread(server::start);
		starter.setDaemon(true);
		starter.start();
		try {
			starter.join();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** Returns the address as an unsigned 32-bit number, or -1 if it is not a dotted IPv4 address. */
	private static long ipv4(String text) {
		String[] parts = text.split("\\.", -1);
		if (parts.length != 4) {
			return -1;
		}
		long value = 0;
		for (String part : parts) {
			if (!part.matches("[0-9]{1,3}") || Integer.parseInt(part) > 255) {
				return -1;
			}
			value = value * 256 + Integer.parseInt(part);
		}
		return value;
	}

	@SuppressWarnings("unchecked")
	private static String json(String... pairs) {
		JSONObject obj = new JSONObject();
		for (int i = 0; i + 1 < pairs.length; i += 2) {
			obj.put(pairs[i], pairs[i + 1]);
		}
		return obj.toJSONString();
	}

	private static void send(HttpExchange ex, int code, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		ex.sendResponseHeaders(code, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}

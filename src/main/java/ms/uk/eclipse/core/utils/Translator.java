/*
 * Sends one translation request as a JSON POST holding the text and the source and target language
 * codes, then parses the JSON answer and returns its translatedText field. The service address
 * comes from the core config, with a default when the key is absent. The call blocks on the
 * network, and an answer that isn't valid JSON comes out as an IOException wrapping the parse
 * error.
 */
package ms.uk.eclipse.core.utils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ms.uk.eclipse.core.CorePlugin;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class Translator {

	/**
	 * Translates the text with the service that config.yml names ("translate-api").
	 *
	 * @param from the text's language code.
	 * @param to   the language code to translate it to.
	 */
	@SuppressWarnings("unchecked")
	public static String translate(String from, String to, String text) throws IOException {
		JSONObject request = new JSONObject();
		request.put("q", text);
		request.put("source", from);
		request.put("target", to);

		String url = CorePlugin.INSTANCE.getCoreConfig().getString("translate-api", "https://libretranslate.com/translate");
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod("POST");
		connection.setRequestProperty("Content-Type", "application/json");
		connection.setDoOutput(true);

		// The body has to be written and its stream closed before getInputStream, which completes
		// the request and reads the answer.
		try (OutputStream out = connection.getOutputStream()) {
			out.write(request.toJSONString().getBytes(StandardCharsets.UTF_8));
		}

		try (InputStream in = connection.getInputStream()) {
			JSONObject answer = (JSONObject) JSONValue.parseWithException(IOUtils.toString(in, StandardCharsets.UTF_8));
			return (String) answer.get("translatedText");
		} catch (ParseException e) {
			throw new IOException(e);
		}
	}
}

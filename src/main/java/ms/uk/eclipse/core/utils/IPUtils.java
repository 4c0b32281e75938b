package ms.uk.eclipse.core.utils;

import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import ms.uk.eclipse.core.CorePlugin;

import org.apache.commons.io.IOUtils;
import org.json.simple.JSONObject;
import org.json.simple.JSONValue;
import org.json.simple.parser.ParseException;

public class IPUtils {

	/**
	 * Asks the geo-IP service that config.yml names ("geo-api") where the address is.
	 *
	 * @return the two-letter country code, or null when the service knows no country for it.
	 */
	public static String getCountryCode(String ip) throws IOException, ParseException {
		// The address is appended to the configured base as it is, with no encoding.
		String url = CorePlugin.INSTANCE.getCoreConfig().getString("geo-api", "http://ip-api.com/json/") + ip;
		JSONObject answer = (JSONObject) JSONValue.parseWithException(IOUtils.toString(new URL(url), StandardCharsets.UTF_8));
		// A missing key gives null. An answer that is not a JSON object, or a code that is not a
		// string, throws ClassCastException.
		return (String) answer.get("countryCode");
	}
}

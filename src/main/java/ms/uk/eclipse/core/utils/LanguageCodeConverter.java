/*
 * Builds two lookup tables once, when the class loads, from the locales that SimpleDateFormat
 * supports. One maps a country code to a language code and the other maps a language code to a
 * locale. Locales whose display language is empty are skipped.
 */
package ms.uk.eclipse.core.utils;

import it.unimi.dsi.fastutil.objects.Object2ObjectOpenHashMap;
import it.unimi.dsi.fastutil.objects.ObjectCollection;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class LanguageCodeConverter {

	static Object2ObjectOpenHashMap<String, String> countryToLanguages = new Object2ObjectOpenHashMap<>();
	static Object2ObjectOpenHashMap<String, Locale> langToLocale = new Object2ObjectOpenHashMap<>();

	static {
		for (Locale l : SimpleDateFormat.getAvailableLocales()) {
			if (l.getDisplayLanguage().isEmpty()) continue;
			// When several locales share a country, the last one seen replaces the earlier
			// entries. The same holds for languages in langToLocale.
			countryToLanguages.put(l.getCountry(), l.getLanguage());
			langToLocale.put(l.getLanguage(), l);
		}
	}
	
	public static String getLanguageCode(String country) {
		// Any country missing from the table, including null, gives "en".
		return countryToLanguages.getOrDefault(country, "en");
	}
	
	public static ObjectCollection<Locale> getLocales() {
		return langToLocale.values();
	}
	
}

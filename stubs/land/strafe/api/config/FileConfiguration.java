/* Stand-in for the server fork's FileConfiguration: a YAML file in a folder, read once. */
package land.strafe.api.config;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private Map<String, Object> values = Collections.emptyMap();

	/** A missing or unreadable file leaves every key at its default. */
	public FileConfiguration(String fileName, String folder) {
		try (InputStream in = new FileInputStream(new File(folder, fileName))) {
			Map<String, Object> loaded = new Yaml().load(in);
			if (loaded != null) values = loaded;
		} catch (IOException e) {
			System.out.println("Could not read " + folder + "/" + fileName + ": " + e);
		}
	}

	public String getString(String key, String def) {
		Object value = values.get(key);
		return value == null ? def : String.valueOf(value);
	}
}

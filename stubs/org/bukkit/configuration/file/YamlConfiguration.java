// Stand-in for the game server API's YamlConfiguration: parsing hands on to SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	/** A missing file gives an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		if (!file.exists()) {
			return new YamlConfiguration();
		}
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			return loadConfiguration(reader);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static YamlConfiguration loadConfiguration(Reader reader) {
		YamlConfiguration configuration = new YamlConfiguration();
		Map<?, ?> values = new Yaml().load(reader);
		if (values != null) {
			configuration.root.putAll(sections(values));
		}
		return configuration;
	}

	/** Turns every key into a string, so that the path ranks.1.name finds the YAML key 1. */
	private static Map<String, Object> sections(Map<?, ?> values) {
		Map<String, Object> section = new LinkedHashMap<>();
		values.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? sections((Map<?, ?>) value) : value));
		return section;
	}
}

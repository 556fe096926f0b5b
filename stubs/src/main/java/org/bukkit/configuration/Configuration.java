// Stand-in for the Bukkit API.
package org.bukkit.configuration;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final Map<String, Object> values;

	public Configuration(InputStream in) {
		values = new Yaml().load(in);
	}

	@SuppressWarnings("unchecked")
	public <T> T get(String path) {
		// Reads top-level keys only; Bukkit also follows dotted paths into sections.
		return (T) values.get(path);
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = values.get(path);
		for (Object item : value instanceof List ? (List<?>) value : list) {
			list.add(String.valueOf(item));
		}
		return list;
	}
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: the values of a plug-in's
 * YAML config file, read when it is made.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(File file) {
		if (!file.exists()) {
			return;
		}
		try (InputStream in = Files.newInputStream(file.toPath())) {
			Map<String, Object> read = new Yaml().load(in);
			if (read != null) {
				values.putAll(read);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * The number at that key, or 0 where there is none.
	 */
	public long getLong(String path) {
		Object value = values.get(path);
		// Top-level keys only; a dotted path gives 0, unlike Bukkit.
		return value instanceof Number ? ((Number) value).longValue() : 0;
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}

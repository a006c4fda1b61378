// Stand-in for Bukkit's FileConfiguration and PluginDescriptionFile.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration
{
	final Object yml;

	public FileConfiguration(InputStream in) { yml = new Yaml().load(in); }

	public <T> T get(String path)
	{
		Object value = yml;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		return (T) value;
	}

	public String getString(String path) { return get(path); }
	/**
	 * A missing key throws on unboxing here; Bukkit returns false.
	 */
	public boolean getBoolean(String path) { return get(path); }
	public List<String> getStringList(String path) { return Objects.requireNonNullElse(get(path), List.of()); }
	public List<String> getAuthors() { return getStringList("authors"); }
	public String getVersion() { return getString("version"); }
}

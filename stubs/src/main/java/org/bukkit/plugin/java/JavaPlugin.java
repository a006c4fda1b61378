// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public class JavaPlugin
{
	public FileConfiguration description;
	public File config;
	FileConfiguration values;

	public void onEnable() {}
	public void onDisable() {}
	public FileConfiguration getDescription() { return description; }
	public Command getCommand(String name) { return (Command) Bukkit.getServer().getHelpTopic("/" + name); }

	public void saveDefaultConfig()
	{
		config.getParentFile().mkdirs();
		try { if (!config.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), config.toPath()); }
		catch (IOException e) { throw new UncheckedIOException(e); }
		reloadConfig();
	}

	public void reloadConfig()
	{
		try (var in = new FileInputStream(config)) { values = new FileConfiguration(in); }
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	/**
	 * Stays null until saveDefaultConfig or reloadConfig runs, whereas Bukkit loads the config on
	 * the first call.
	 */
	public FileConfiguration getConfig() { return values; }
}

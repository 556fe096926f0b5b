// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.command.*;
import org.bukkit.configuration.Configuration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
	private final PluginDescriptionFile description = new PluginDescriptionFile(getResource("plugin.yml"));
	private final File configFile = new File("plugins/" + description.getName(), "config.yml");
	private Configuration config;

	public PluginDescriptionFile getDescription() {
		return description;
	}

	public File getDataFolder() {
		return configFile.getParentFile();
	}

	public InputStream getResource(String filename) {
		return getClass().getClassLoader().getResourceAsStream(filename);
	}

	public Configuration getConfig() {
		if (config == null) {
			// Uses the file or else the bundled default; Bukkit loads the file and adds the
			// bundled one's values as defaults.
			try (InputStream in = configFile.exists() ? new FileInputStream(configFile) : getResource("config.yml")) {
				config = new Configuration(in);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}

	public void saveDefaultConfig() {
		if (!configFile.exists()) {
			getDataFolder().mkdirs();
			try (InputStream in = getResource("config.yml")) {
				Files.copy(in, configFile.toPath());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		return false;
	}
}

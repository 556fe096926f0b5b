// Stand-in for the Bukkit API.
package org.bukkit.plugin;

import java.io.InputStream;

import org.bukkit.configuration.Configuration;

/**
 * Bukkit's does not extend Configuration.
 */
public class PluginDescriptionFile extends Configuration {
	public PluginDescriptionFile(InputStream in) {
		super(in);
	}

	public String getName() {
		return get("name");
	}

	public String getVersion() {
		return get("version");
	}
}

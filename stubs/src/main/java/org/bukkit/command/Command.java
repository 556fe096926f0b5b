// Stand-in for the Bukkit API.
package org.bukkit.command;

public class Command {
	private final String name;
	/**
	 * Bukkit exposes this through getUsage().
	 */
	public final String usage;

	public Command(String name, String usage) {
		this.name = name;
		this.usage = usage;
	}

	public String getName() {
		return name;
	}
}

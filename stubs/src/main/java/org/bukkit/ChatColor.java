// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	GRAY, GOLD, GREEN, RED, LIGHT_PURPLE;

	@Override
	public String toString() {
		return "\u00a7" + "76acd".charAt(ordinal());
	}
}

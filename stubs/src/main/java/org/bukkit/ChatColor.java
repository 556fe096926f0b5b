// Stand-in for the Bukkit API: the colours Main uses.
package org.bukkit;

public enum ChatColor {
	GRAY('7'), GOLD('6'), GREEN('a'), RED('c'), LIGHT_PURPLE('d');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "§" + code;
	}
}

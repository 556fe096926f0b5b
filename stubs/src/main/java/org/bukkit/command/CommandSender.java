// Stand-in for the Bukkit API; the console has no name.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {
	private final String name;
	private final Set<String> permissions;

	public CommandSender(String name, Set<String> permissions) {
		this.name = name;
		this.permissions = permissions;
	}

	public void sendMessage(String message) {
		// Prints to standard output instead of sending chat.
		System.out.println(name == null ? message : "[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}
}

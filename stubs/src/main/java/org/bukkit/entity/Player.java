// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private World world;

	public Player(String name, Set<String> permissions, World world) {
		super(name, permissions);
		this.world = world;
	}

	public World getWorld() {
		return world;
	}

	/**
	 * Takes a World; Bukkit's takes a Location and returns boolean.
	 */
	public void teleport(World spawn) {
		world = spawn;
	}
}

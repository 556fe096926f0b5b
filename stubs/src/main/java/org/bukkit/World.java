// Stand-in for the Bukkit API; a world's spawn is the world.
package org.bukkit;

public class World {
	private final String name;

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public World getSpawnLocation() {
		return this;
	}
}

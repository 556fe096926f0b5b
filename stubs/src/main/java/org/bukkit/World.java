// Stand-in for the Bukkit API: a world; its spawn is the world itself.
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

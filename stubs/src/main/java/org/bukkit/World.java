/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a world whose effects,
 * sounds and spawned entities every nearby player sees, printed under the world's name.
 */
package org.bukkit;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;

public class World {
	private final String name;

	public World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public <T> void playEffect(Location location, Effect effect, T data) {
		Bukkit.getServer().print(name, "effect " + effect + " at " + location + " data " + data);
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		Bukkit.getServer().print(name, "sound " + sound + " at " + location + " volume " + volume
				+ " pitch " + pitch);
	}

	/**
	 * Spawns an entity of the given type at the location; fireworks are the one type held.
	 */
	public <T extends Entity> T spawn(Location location, Class<T> type) {
		// Always builds a Firework; Bukkit spawns the type asked for.
		T entity = type.cast(new Firework(location));
		Bukkit.getServer().print(name, "spawned " + type.getSimpleName() + " at " + location);
		return entity;
	}
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: something in a world at a
 * spot.
 */
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;

public abstract class Entity {
	private final Location location;

	protected Entity(Location location) {
		this.location = location;
	}

	/**
	 * A fresh copy on each call, so changing it does not move the entity.
	 */
	public Location getLocation() {
		return new Location(location.getWorld(), location.getX(), location.getY(), location.getZ());
	}

	public World getWorld() {
		return location.getWorld();
	}
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a firework entity, whose
 * bursts are printed once they are set on it.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.inventory.meta.FireworkMeta;

public class Firework extends Entity {
	private List<FireworkEffect> effects = new ArrayList<>();

	public Firework(Location location) {
		super(location);
	}

	public FireworkMeta getFireworkMeta() {
		FireworkMeta meta = new FireworkMeta();
		for (FireworkEffect effect : effects) {
			meta.addEffect(effect);
		}
		return meta;
	}

	public void setFireworkMeta(FireworkMeta meta) {
		effects = new ArrayList<>(meta.getEffects());
		Bukkit.getServer().print(getWorld().getName(), "firework at " + getLocation() + " effects " + effects);
	}
}

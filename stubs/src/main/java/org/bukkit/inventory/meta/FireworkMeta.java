/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a firework's bursts.
 */
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.FireworkEffect;

public class FireworkMeta extends ItemMeta {
	private final List<FireworkEffect> effects = new ArrayList<>();

	public void addEffect(FireworkEffect effect) {
		effects.add(effect);
	}

	public List<FireworkEffect> getEffects() {
		// Live list, unlike Bukkit's unmodifiable copy.
		return effects;
	}
}

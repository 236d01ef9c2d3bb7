/*
 * Plays the spawner-flame world effect one block above a player on a repeating task until the name
 * leaves the flame list.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class FlameEffect {
	public static List<String> flame = new ArrayList<>();

	public void playFlame(final Player p) {
		new BukkitRunnable() {
			@Override
			public void run() {
				if (flame.contains(p.getName())) {
					// Played through the world rather than sent to chosen players like the
					// particle effects.
					p.getWorld().playEffect(p.getLocation().add(0, 1, 0),
							Effect.MOBSPAWNER_FLAMES, 0);
				} else if (!flame.contains(p.getName())) {
					cancel();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0,
				RPE.getPlugin().getConfig().getLong("flame-effect-interval"));
	}
}

/*
 * Repeats one large explosion particle offset by one block on each axis from a player while the
 * name is in the explosion list. The task cancels itself on the first run after the name is
 * removed.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ExplosionEffect {
	public static List<String> explosion = new ArrayList<>();

	@SuppressWarnings("deprecation")
	public void playExplosion(final Player p) {
		new BukkitRunnable() {
			@Override
			public void run() {
				// The period comes from explosion-effect-interval in the config, so a larger value
				// means fewer bursts.
				if (explosion.contains(p.getName())) {
					try {
						RPE.ParticleEffect.HUGE_EXPLOSION.sendToPlayer(p,
								p.getLocation().add(1, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						for (Player pl : Bukkit.getOnlinePlayers()) {
							RPE.ParticleEffect.HUGE_EXPLOSION.sendToPlayer(pl,
									p.getLocation().add(1, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					cancel();
				}
			}

		}.runTaskTimer(RPE.getPlugin(), 0, RPE.getPlugin().getConfig()
				.getLong("explosion-effect-interval"));
	}

}

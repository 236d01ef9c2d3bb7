/*
 * Spawns a firework entity at a player's position on a timer while the name is in the firework
 * list. Each firework is given a large-ball burst with eight colours.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class Fire_Work {
	public static List<String> firework = new ArrayList<>();

	public void playFirework(final Player p) {
		new BukkitRunnable() {
			@Override
			public void run() {
				if (firework.contains(p.getName())) {
					Firework fire_work = p.getWorld().spawn(
							p.getLocation(), Firework.class);
					// The meta is a copy, and the burst only applies once it is written back by
					// setFireworkMeta below.
					FireworkMeta fmeta = fire_work.getFireworkMeta();
					fmeta.addEffect(FireworkEffect.builder()
							.with(FireworkEffect.Type.BALL_LARGE).withColor(Color.AQUA)
							.withColor(Color.ORANGE).withColor(Color.FUCHSIA)
							.withColor(Color.PURPLE).withColor(Color.GREEN)
							.withColor(Color.RED).withColor(Color.LIME)
							.withColor(Color.YELLOW).build());
					fire_work.setFireworkMeta(fmeta);
				} else {
					// Cancelling only stops new spawns; fireworks already in the world are left
					// alone.
					cancel();
				}
			}
		}.runTaskTimer(
				RPE.getPlugin(),
				0,
				RPE.getPlugin().getConfig().getLong("firework-effect-interval"));
	}
}

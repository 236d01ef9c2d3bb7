/*
 * Draws cloud particles around a player on a repeating server task for as long as the player's
 * name stays in the shared cloud list. playCloud only schedules the task; other code turns the
 * effect off by removing the name, and the task cancels itself on its next run once the name is
 * gone. Each run sends the same thirteen offsets, all one block above the player's position, first
 * to the player and then to every online player.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class CloudEffect {
	/**
	 * Keyed by player name rather than by Player object; contains is a linear scan, so each run's
	 * check grows with the number of players who have the effect on.
	 */
	public static List<String> cloud = new ArrayList<>();

	@SuppressWarnings("deprecation")
	public void playCloud(final Player p) {
		// Each call schedules its own independent task, so two calls for the same player give two
		// tasks drawing side by side until the name leaves the list. The task starts with no delay
		// and repeats every cloud-effect-interval ticks from the config; a value of 20 gives one
		// run per second at the normal 20 ticks per second.
		new BukkitRunnable() {
			@Override
			public void run() {
				// Checked at the start of every run, so removing the name stops the effect within
				// one interval rather than at once.
				if (cloud.contains(p.getName())) {
					// An exception from any send is printed and only ends the current run; the
					// task stays scheduled and tries again on the next interval.
					try {
						// Each getLocation call returns a new Location, so add shifts only that
						// copy and the offsets never build up; for a player at (10, 64, 10) this
						// one lands at (11, 65, 11).
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								1, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						// The whole-block offsets place particles at x and z between -1 and 1
						// around the player, all at the same height.
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								0, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								-1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								0, 1, -1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								1, 1, -1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								-1, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								0, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								-1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						// Half-block offsets fill in between the whole-block points, for example
						// (10.5, 65, 9.5) for a player at (10, 64, 10).
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								0.5, 1, -0.5),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								0.5, 1, -0.5),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.CLOUD.sendToPlayer(p, p.getLocation().add(
								-0.5, 1, 0.5),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						// The online players include p, so p receives each particle from this pass
						// as well as from the one above.
						for (Player pl : Bukkit.getOnlinePlayers()) {
							// Positions come from p, not pl, so every viewer sees the cloud at the
							// owner's location.
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(1, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(0, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(-1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(0, 1, -1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(1, 1, -1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(-1, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(0, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(-1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(0.5, 1, -0.5),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(0.5, 1, -0.5),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.CLOUD.sendToPlayer(pl,
									p.getLocation().add(-0.5, 1, 0.5),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Cancelling ends this timer for good; turning the effect back on needs the
					// name re-added and a fresh playCloud call.
					cancel();
				}
			}

		}.runTaskTimer(RPE.getPlugin(), 0, RPE.getPlugin().getConfig()
				.getLong("cloud-effect-interval"));
	}

}

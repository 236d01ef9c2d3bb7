/*
 * Surrounds a player with heart particles on a repeating task for as long as the player's name is
 * in the shared heart list. Turning the effect off means removing the name; the task notices on
 * its next run and cancels itself. Each run sends thirteen heart particles one block above the
 * player, first to that player and then to every online player, and the method itself returns
 * false once the task has been scheduled.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class HeartEffect {
	/**
	 * Names, not Player objects, mark who has hearts on, so the check survives the Player object
	 * being replaced but relies on the name staying the same.
	 */
	public static List<String> heart = new ArrayList<>();

	@SuppressWarnings("deprecation")
	public boolean playHeart(final Player p) {
		// Scheduled with no delay and repeated every heart-effect-interval ticks read from the
		// config at call time; a value of 10 gives two runs per second at 20 ticks per second.
		// Every call creates another task, so repeated calls for one player stack up until the
		// name is removed.
		new BukkitRunnable() {
			@Override
			public void run() {
				// Membership is tested at the start of every run, so the effect stops at most one
				// interval after the name is removed.
				if (heart.contains(p.getName())) {
					// A failing send is printed and cuts short only this run; the timer keeps
					// going and retries on the next one.
					try {
						// getLocation hands back a new Location each time, so add moves only that
						// copy; for a player at (0, 70, 0) this particle appears at (1, 71, 1).
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(1, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(0, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						// Negative offsets put particles on the other side, so the whole-block
						// points span x and z from -1 to 1 around the player.
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(-1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(0, 1, -1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(1, 1, -1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(-1, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(0, 1, 1),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(-1, 1, 0),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						// Half-block steps add points between the corners, such as (0.5, 71, -0.5)
						// for a player at (0, 70, 0).
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(0.5, 1, -0.5),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(0.5, 1, -0.5),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						RPE.ParticleEffect.HEART.sendToPlayer(p,
								p.getLocation().add(-0.5, 1, 0.5),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0f, 0);
						// p is among the online players, so the owner also receives every particle
						// from this second pass.
						for (Player pl : Bukkit.getOnlinePlayers()) {
							// The location is taken from p for every viewer pl, so all of them see
							// the hearts at the owner's position rather than their own.
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(1, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(0, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(-1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(0, 1, -1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(1, 1, -1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(-1, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(0, 1, 1),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(-1, 1, 0),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(0.5, 1, -0.5),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(0.5, 1, -0.5),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
							RPE.ParticleEffect.HEART.sendToPlayer(pl,
									p.getLocation().add(-0.5, 1, 0.5),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0f, 0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					// Once cancelled, this task never runs again; a fresh playHeart call is needed
					// after the name is put back.
					cancel();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0, RPE.getPlugin().getConfig()
				.getLong("heart-effect-interval"));
		// The value is the same for every call and does not reflect whether the effect is running.
		return false;
	}
}

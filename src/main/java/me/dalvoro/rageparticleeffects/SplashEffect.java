/*
 * Runs a repeating particle effect for one player: while the player's name is in the shared name
 * list, each run sends splash particles at spots around a point one block above the player, first
 * to that player and then to every online player. The list is the on/off switch, so other code
 * starts the effect by adding the name before calling playSplash and stops it by removing the
 * name. The task ends itself at its first run after the name is gone.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SplashEffect {

	/**
	 * Player names whose splash effect is active. Each running task checks it by name on every
	 * run, so editing it here controls tasks already started.
	 */
	public static List<String> splash = new ArrayList<String>();

	/**
	 * Each call starts its own timer. Calling it twice for the same name gives two tasks that both
	 * send particles until the name is removed, and then both cancel.
	 */
	public void playSplash(final Player p) {

		// Runs on the server thread with no initial delay, then every splash-effect-interval
		// server ticks. For example, 10 means twice a second at 20 ticks per second.
		new BukkitRunnable() {
			public void run() {
				// The check runs on every run, not once at start, so removing the name is enough
				// to stop the effect. If the name is absent at the very first run, nothing is sent
				// and the task ends at once.
				if (SplashEffect.splash.contains(p.getName())) {
					try {
						// getLocation returns a fresh Location each call, so add shifts only that
						// copy and every offset is measured from the player's current position. A
						// player at (10, 64, 5) gets a particle at (11, 65, 6).
						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 1.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, 1.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 0.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 0.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, -1.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, -1.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 1.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, 1.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 0.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 0.0D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						// Half-block offsets place these particles closer in than the one-block
						// offsets above.
						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(0.5D, 1.0D, -0.5D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);
						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(0.5D, 1.0D, -0.5D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);
						RPE.ParticleEffect.SPLASH.sendToPlayer(p, p.getLocation().add(-0.5D, 1.0D, 0.5D),
								(float) p.getLocation().getX(), (float) p.getLocation().getX(),
								(float) p.getLocation().getX(), 0.0F, 0);

						// The same offsets are sent again to every online player in p's world, so p
						// receives each particle twice per tick.
						for (Player pl : Bukkit.getOnlinePlayers()) {
							// Bukkit.getOnlinePlayers covers every online player, including p and
							// players in other worlds. Each viewer gets the same points around p,
							// so p is sent every particle twice per run.
							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 1.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, 1.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 0.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 0.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, -1.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, -1.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 1.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, 1.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 0.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 0.0D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);

							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(0.5D, 1.0D, -0.5D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);
							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(0.5D, 1.0D, -0.5D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);
							RPE.ParticleEffect.SPLASH.sendToPlayer(pl, p.getLocation().add(-0.5D, 1.0D, 0.5D),
									(float) p.getLocation().getX(), (float) p.getLocation().getX(),
									(float) p.getLocation().getX(), 0.0F, 0);
						}
					} catch (Exception e) {
						// The exception is caught inside run, so a failed send ends only this run,
						// and the timer tries again at the next interval.
						e.printStackTrace();
					}
				} else {
					// Stops this timer for good. Adding the name back later does not restart it,
					// so playSplash must be called again.
					cancel();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0L, RPE.getPlugin().getConfig().getLong("splash-effect-interval"));
	}
}

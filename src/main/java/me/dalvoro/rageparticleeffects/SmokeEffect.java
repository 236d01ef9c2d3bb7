/*
 * Runs a repeating large smoke display around one player while that player's name stays in the
 * shared smoke list. playSmoke schedules a timer task. Each run either sends a fixed set of
 * thirteen particle positions around the owner, or cancels itself once the name is gone, which
 * RPEListener arranges on quit. The positions go first to the owner alone and then to every online
 * player, so the owner, being online, receives each one twice per run.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SmokeEffect {

	/**
	 * Player names, checked on every run; in this code, removing a name is the only way to stop a
	 * task.
	 */
	public static List<String> smoke = new ArrayList<String>();
	
	@SuppressWarnings("deprecation")
	public void playSmoke(final Player p){
		// Delay 0 and period smoke-effect-interval ticks, read from config once when the task is
		// scheduled; a missing key reads as 0.
		new BukkitRunnable(){
			@Override
			public void run() {
				if(smoke.contains(p.getName())){
					// One try covers both send passes. An exception stops the rest of this run,
					// including sends to any later players, but it is caught and printed, and the
					// timer keeps going.
					try {
						// Points sit one block above the feet, at X/Z offsets of 1 or 0.5. Some
						// offsets repeat, so those spots get two particles per pass. For an owner
						// at (10, 64, 5), this line gives (11, 65, 6) and the first 0.5 line gives
						// (10.5, 65, 4.5). The three floats all pass the owner's X coordinate.
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(-1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(0.5, 1, -0.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(0.5, 1, -0.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(p, p.getLocation().add(-0.5, 1, 0.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						// Every online player in the owner's world receives the smoke.
						for(Player pl : Bukkit.getOnlinePlayers()){
						// Uses the same thirteen offsets as above, recomputed from the owner's
						// current location for each recipient.
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(-1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(0.5, 1, -0.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(0.5, 1, -0.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.LARGE_SMOKE.sendToPlayer(pl, p.getLocation().add(-0.5, 1, 0.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
				else{
					// Ends the timer for good; adding the name back needs a new playSmoke call
					// before smoke resumes.
					cancel();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0L, RPE.getPlugin().getConfig().getLong("smoke-effect-interval"));
	}
}

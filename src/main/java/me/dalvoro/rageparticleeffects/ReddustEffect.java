/*
 * Runs a repeating red dust display around one player, switched on and off by a shared static name
 * list. playReddust schedules a timer task. On each run the task checks whether the owner's name
 * is still in reddust: if it is, it sends eleven particles around the owner to each online player;
 * if not, it cancels itself. The name has to be in the list by the first run, or the task ends at
 * once.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ReddustEffect {

	/**
	 * Entries are player names. RPEListener removes them on quit, which is what stops this task.
	 */
	public static List<String> reddust = new ArrayList<String>();
	
	/**
	 * Each call starts an independent task, so calling it twice for one player sends every
	 * particle twice per run until the name is removed.
	 */
	public void playReddust(final Player p){
		// Starts with no delay and repeats every reddust-effect-interval ticks, read from config
		// once at call time; a missing key reads as 0.
		new BukkitRunnable(){
			@Override
			public void run() {
				if(reddust.contains(p.getName())){
						// Every online player in the owner's world receives the particles.
						for(Player pl : Bukkit.getOnlinePlayers()){
							// The try sits inside the loop, so an error while sending to one
							// recipient skips that recipient's remaining particles, and the loop
							// continues with the next player.
							try {
								// The Y offset of 1 lifts every point one block above the feet.
								// The X/Z offsets trace the centre, a cross of radius 1, four
								// points at 1.5 and two diagonals. For an owner at (10, 64, 5),
								// this line gives (10, 65, 5) and the +1.5 X line gives (11.5, 65,
								// 5). Each getLocation call returns a fresh Location, so add does
								// not accumulate between lines. The three float arguments all
								// carry the owner's X coordinate.
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(0, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(0, 1, -1.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(-1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(-1.5, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(0, 1, 1.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
								RPE.ParticleEffect.RED_DUST.sendToPlayer(pl, p.getLocation().add(1.5, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				else{
					// Cancelling from inside run stops all future runs; adding the name back later
					// does not restart this task.
					cancel();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0L, RPE.getPlugin().getConfig().getLong("reddust-effect-interval"));
	}
}

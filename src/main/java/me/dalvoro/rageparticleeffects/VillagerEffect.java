/*
 * Runs repeating per-player loops that draw villager particles in a ring one block above a player:
 * one loop kind for angry particles, one for happy ones. The static name lists angry and happy act
 * as on/off switches. A play method schedules a timer task on the plugin's scheduler, and each run
 * of that task first checks that the player's name is still in the matching list, cancelling
 * itself for good once it is not. So the name must be in the list when the task first runs, and
 * removing it stops the loop. Each run sends a fixed set of points around the player to that
 * player, then to each player returned by Bukkit.getOnlinePlayers(), with the period read from the
 * plugin config.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Instances hold no state; all shared state is in the two static lists, so loops started from any
 * instance are gated by the same lists.
 */
public class VillagerEffect {
	/**
	 * Names of players whose angry loop should keep running. Each run matches them against
	 * Player.getName() by exact String equality, using a linear scan. A name added twice must be
	 * removed twice to stop the loop, since List.remove(Object) removes only one occurrence.
	 */
	public static List<String> angry = new ArrayList<String>();
	/**
	 * Plays the same role for the happy loop. A player may be in both lists and then runs both
	 * loops independently.
	 */
	public static List<String> happy = new ArrayList<String>();

	/**
	 * Starts a new timer task on each call and never checks for an existing one, so calling it
	 * twice for a listed player gives two tasks and twice the particles per period. Removing the
	 * name stops all of that player's angry tasks, because each one checks the list on its own.
	 */
	public void playAngryVillager(final Player p) {
		// The timer starts with zero delay. Its period in ticks is read from
		// angry-villager-effect-interval once, when this call schedules it, so later config
		// changes affect only tasks started afterwards. A missing key reads as 0 from getLong.
		new BukkitRunnable() {
			public void run() {
				// This check runs before any send, so no particles go out after the name is
				// removed. cancel() ends future runs, and return skips the rest of this one.
				if (!angry.contains(p.getName())) {
					cancel();
					return;
				}
				// One try covers every send in this run. An exception skips only the remaining
				// sends of this run and is printed; the timer keeps going, so a send that keeps
				// failing fails again each period.
				try {
					// Every point is one block above the player's current location and comes from
					// a fresh getLocation() call, so the pattern follows the player as they move.
					// The three float arguments are all the player's X coordinate, followed by
					// 0.0F and 0.
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, -1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
	
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, -1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
	
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					// The offset (0.5, 1, -0.5) appears twice in a row, and (0, 1, 1), (1, 1, 0)
					// and (-1, 1, 0) each appear twice in the list as well, so these 13 sends
					// cover 9 distinct points.
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(p, p.getLocation().add(-0.5D, 1.0D, 0.5D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					// Every online player in p's world gets the same set of points, p included. So p
					// receives both the sends above and these.
					for(Player pl : Bukkit.getOnlinePlayers()) {
						// The first argument here is the loop's player pl, but the points are
						// still taken from p, so every receiver sees particles around p. Because p
						// is online, p gets this second copy too, for 26 sends to p per run. With
						// N players online a run makes 13 + 13N sends; for example, 3 online gives
						// 13 + 39 = 52.
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, -1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
				
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, -1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
				
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.ANGRY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-0.5D, 1.0D, 0.5D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
					}
				}catch(Exception e) {
					// The trace is printed once for each failed run, so a failure that persists
					// logs a stack trace every period.
					e.printStackTrace();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0L, RPE.getPlugin().getConfig().getLong("angry-villager-effect-interval"));
	}
	
	/**
	 * Has the same structure as playAngryVillager, but is gated by happy, sends HAPPY_VILLAGER
	 * particles and reads its period from happy-villager-effect-interval. The same rules on
	 * duplicate tasks and stopping apply.
	 */
	public void playHappyVillager(final Player p) {
		new BukkitRunnable() {
			public void run() {
				// The check is against happy, not angry, so removing a name from one list never
				// stops the other loop.
				if (!happy.contains(p.getName())) {
					cancel();
					return;
				}
				// As in the angry loop, an exception skips only the rest of this run, and the task
				// keeps its schedule.
				try {
					// Uses the same 13 offsets in the same order as the angry loop, repeats
					// included, all one block up from a fresh location each time.
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, -1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
	
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, -1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
	
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					
					RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(p, p.getLocation().add(-0.5D, 1.0D, 0.5D), (float) 
							p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
							p.getLocation().getX(), 0.0F, 0);
					// The same points are sent to each online player in p's world, including p.
					for(Player pl : Bukkit.getOnlinePlayers()) {
						// pl receives the particles while p supplies the position. With four
						// players online a run makes 13 + 13×4 = 65 sends.
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, -1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
				
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, -1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.0D, 1.0D, 1.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
				
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-1.0D, 1.0D, 0.0D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(0.5D, 1.0D, -0.5D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
								
						RPE.ParticleEffect.HAPPY_VILLAGER.sendToPlayer(pl, p.getLocation().add(-0.5D, 1.0D, 0.5D), (float) 
								p.getLocation().getX(), (float) p.getLocation().getX(), (float) 
								p.getLocation().getX(), 0.0F, 0);
					}
				}catch(Exception e) {
					// Printed once for each failed run, so a failure that persists logs a stack
					// trace every period.
					e.printStackTrace();
				}
			}
		}.runTaskTimer(RPE.getPlugin(), 0L, RPE.getPlugin().getConfig().getLong("happy-villager-effect-interval"));
	}
}

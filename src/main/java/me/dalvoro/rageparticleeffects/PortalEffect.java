/*
 * Plays a repeating cluster of portal particles around a player while that player's name is in the
 * shared static portal list. playPortal schedules a Bukkit timer task that starts at once and
 * repeats every portal-effect-interval ticks. Each run checks the list first and cancels the task
 * if the name is gone, so list membership alone controls how long the effect lasts. A run sends
 * thirteen particles one block up at fixed offsets, including one directly above the player, first
 * to the owner and then again to every player returned by getOnlinePlayers.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PortalEffect {

	/**
	 * Static and shared by every PortalEffect, keyed by player name; duplicate entries are kept by
	 * the ArrayList, so a name added twice keeps contains true until both copies are removed.
	 */
	public static List<String> portal = new ArrayList<String>();

	/**
	 * Every call schedules a separate timer, so calling it twice for a listed player doubles the
	 * output until the name is removed; the interval is fixed when the task is scheduled, so a
	 * reloaded config value only applies to later calls.
	 */
	public void playPortal(final Player p){
		new BukkitRunnable() {

			@Override
			public void run() {
				// Checking here on each run, not once at start, lets outside code stop the effect
				// by editing the list; a name missing at call time cancels on the first run, which
				// has delay 0, before any particle is sent.
				if(portal.contains(p.getName())){
					try{
						// The location is fetched again for every particle and offset by one block
						// up, so the cluster tracks the player; both trailing ints are 0 on every
						// call and the three float arguments all pass the player's X coordinate.
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(-1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						// The (0,1,0) offset puts this particle straight above the player;
						// (0,1,1), (1,1,0), (-1,1,0) and (.5,1,-.5) each occur twice with
						// identical arguments, so those spots get two equal particles per run.
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(0, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						RPE.ParticleEffect.PORTAL.sendToPlayer(p, p.getLocation().add(-.5, 1, .5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
						// Resends the same points to everyone online in the owner's world, including
						// the owner, who therefore sees each one twice.
						for(Player pl : Bukkit.getOnlinePlayers()){
							// The receiver is pl but every position is built from p, so all
							// receivers see the cluster around the effect owner, not around
							// themselves.
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(-1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(0, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);
							RPE.ParticleEffect.PORTAL.sendToPlayer(pl, p.getLocation().add(-.5, 1, .5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 0, 0);

						}
					}catch(Exception e){
						// An exception aborts the remaining sends of this run only; the timer is
						// not cancelled, so a repeating failure prints a trace on every interval.
						e.printStackTrace();
					}
				}else{
					// cancel stops this runnable's own timer; the effect only returns through a
					// new playPortal call.
					this.cancel();
				}

			}

		}.runTaskTimer(RPE.getPlugin(), 0, RPE.getPlugin().getConfig().getLong("portal-effect-interval"));
	}
}

/*
 * Plays a repeating ring of note particles around a player for as long as that player's name is in
 * the shared static note list. playNote schedules a Bukkit timer task that starts at once and
 * repeats at the configured interval. Each run checks the list first, so removing the name is what
 * ends the effect: the task cancels itself on its next run. Each run sends thirteen particles at
 * fixed offsets one block above the player, first to that player and then the same thirteen to
 * every player returned by getOnlinePlayers.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class NoteEffect {
	
	/**
	 * Holds names, not Player objects, in a plain ArrayList shared by every NoteEffect instance;
	 * duplicates are allowed and contains stays true while one copy remains, so a name added twice
	 * must be removed twice before the effect stops.
	 */
	public static List<String> note = new ArrayList<String>();

	/**
	 * Each call starts its own timer, so two calls for a listed player run two tasks and double
	 * the particles until the name is gone; the period in server ticks (20 is about once a second)
	 * is read from note-effect-interval at call time, so a later config change only affects tasks
	 * started afterwards.
	 */
	public void playNote(final Player p){
		new BukkitRunnable() {

			@Override
			public void run() {
				// The list is re-checked on every run because it is the task's only stop signal;
				// if the name is absent when playNote is called, the first run (delay 0) cancels
				// before anything is sent.
				if(note.contains(p.getName())){
					try{
						// Each position is the player's location re-read at this run plus an
						// offset, so the ring follows the player; (0,1,1), (1,1,0), (-1,1,0) and
						// (.5,1,-.5) each appear twice, so those spots get two particles, and the
						// three float arguments all pass the player's X coordinate.
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 3, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 3, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(-1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 3, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
						RPE.ParticleEffect.NOTE.sendToPlayer(p, p.getLocation().add(-.5, 1, .5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
						// The pattern is sent again to every online player in the owner's world, so
						// the owner receives each particle twice per tick.
						for(Player pl : Bukkit.getOnlinePlayers()){
							// Positions still come from p, the effect owner, while pl only picks
							// the receiver, so every receiver sees the ring at the owner's
							// position.
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 3, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(0, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(1, 1, -1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 3, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(-1, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(0, 1, 1), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 3, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(-1, 1, 0), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(.5, 1, -.5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 2, 0);
							RPE.ParticleEffect.NOTE.sendToPlayer(pl, p.getLocation().add(-.5, 1, .5), (float) p.getLocation().getX(), (float) p.getLocation().getX(), (float) p.getLocation().getX(), 1, 0);

						}
					}catch(Exception e){
						// A failing send is only printed: the rest of this run is skipped but the
						// timer stays scheduled, so the same failure can recur on every interval.
						e.printStackTrace();
					}
				}else{
					// Reached only once the name is absent; cancel stops this runnable's own
					// timer, and a new playNote call is needed to start the effect again.
					this.cancel();
				}

			}

		}.runTaskTimer(RPE.getPlugin(), 0, RPE.getPlugin().getConfig().getLong("note-effect-interval"));
	}
}

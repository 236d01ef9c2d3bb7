/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a task that the server runs
 * on its ticks until it cancels itself.
 */
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
	private boolean cancelled;

	public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
		plugin.getServer().schedule(this, delay, period);
	}

	public void cancel() {
		// Bukkit throws if never scheduled.
		cancelled = true;
	}

	public boolean isCancelled() {
		return cancelled;
	}
}

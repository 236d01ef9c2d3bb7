/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: the server that holds the
 * online players, the commands, the listeners and the scheduled tasks, and prints what the people
 * on it see and hear.
 */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
	private final PrintStream out;
	private final List<Player> players = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final PluginManager pluginManager = new PluginManager();
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	public Server(PrintStream out) {
		this.out = out;
	}

	/**
	 * Prints one line of what who sees or hears.
	 */
	public void print(String who, String what) {
		out.println("[" + who + "] " + what);
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// A copy here; Bukkit gives a live unmodifiable view.
		return new ArrayList<>(players);
	}

	public Player getPlayerExact(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public void addPlayer(Player player) {
		players.add(player);
	}

	public void removePlayer(Player player) {
		players.remove(player);
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void addCommand(PluginCommand command) {
		commands.put(command.getName().toLowerCase(), command);
	}

	/**
	 * First run delay ticks from now, at the earliest on the next tick, then every period ticks.
	 */
	public void schedule(BukkitRunnable runnable, long delay, long period) {
		// Bukkit runs a negative period once only; this stub repeats every tick.
		tasks.add(new Task(runnable, currentTick + Math.max(1, delay), Math.max(1, period)));
	}

	/**
	 * Runs the given number of ticks, each running the tasks that are due; a cancelled task is
	 * dropped.
	 */
	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			currentTick++;
			for (Task task : new ArrayList<>(tasks)) {
				if (task.next > currentTick) {
					continue;
				}
				if (!task.runnable.isCancelled()) {
					try {
						task.runnable.run();
					} catch (RuntimeException e) {
						print("server", "task error: " + e);
					}
				}
				task.next += task.period;
				if (task.runnable.isCancelled()) {
					tasks.remove(task);
				}
			}
		}
	}

	private static class Task {
		private final BukkitRunnable runnable;
		private long next;
		private final long period;

		private Task(BukkitRunnable runnable, long next, long period) {
			this.runnable = runnable;
			this.next = next;
			this.period = period;
		}
	}
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: the static entry to the
 * server that the stand-in console server sets.
 */
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public final class Bukkit {
	private static Server server;

	private Bukkit() {
	}

	public static Server getServer() {
		return server;
	}

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	/**
	 * The online player of that name, ignoring case, else the first whose name starts with it.
	 */
	public static Player getPlayer(String name) {
		Player exact = server.getPlayerExact(name);
		if (exact != null) {
			return exact;
		}
		// Unlike Bukkit, which picks the prefix match with the shortest name, this stub returns
		// the first.
		for (Player player : server.getOnlinePlayers()) {
			if (player.getName().toLowerCase().startsWith(name.toLowerCase())) {
				return player;
			}
		}
		return null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}

	/**
	 * Runs a command line without its slash as the sender: the first word names a command of
	 * plugin.yml, ignoring case, and the rest are its arguments.
	 */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = server.getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.getExecutor().onCommand(sender, command, words[0],
				Arrays.copyOfRange(words, 1, words.length));
	}

	public static void broadcastMessage(String message) {
		for (Player player : server.getOnlinePlayers()) {
			player.sendMessage(message);
		}
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size, title);
	}
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a player online on the
 * stand-in server; what the player sees is printed under the player's name.
 */
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player extends Entity implements CommandSender {
	private final String name;
	private final boolean op;
	private final Collection<String> permissions;
	private final PlayerInventory inventory = new PlayerInventory();
	private final Spigot spigot = new Spigot();
	private Inventory openInventory;

	/**
	 * An op holds every permission, any other player only the given ones.
	 */
	public Player(String name, Location location, boolean op, Collection<String> permissions) {
		super(location);
		this.name = name;
		this.op = op;
		this.permissions = new ArrayList<>(permissions);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		Bukkit.getServer().print(name, message);
	}

	public boolean hasPermission(String permission) {
		return op || permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * The item in the held slot, slot 0, or null when it is empty.
	 */
	@Deprecated
	public ItemStack getItemInHand() {
		// Always slot 0; Bukkit uses the selected hotbar slot.
		return inventory.getItem(0);
	}

	public Inventory getOpenInventory() {
		return openInventory;
	}

	public void openInventory(Inventory inventory) {
		openInventory = inventory;
		Bukkit.getServer().print(name, "opens inventory " + inventory.getName());
		for (int slot = 0; slot < inventory.getSize(); slot++) {
			if (inventory.getItem(slot) != null) {
				Bukkit.getServer().print(name, "slot " + slot + ": " + inventory.getItem(slot));
			}
		}
	}

	public void closeInventory() {
		if (openInventory != null) {
			Bukkit.getServer().print(name, "closes inventory " + openInventory.getName());
			openInventory = null;
		}
	}

	public Spigot spigot() {
		return spigot;
	}

	/**
	 * Sends particles to this one player.
	 */
	public class Spigot {
		public void playEffect(Location location, Effect effect, int id, int data, float offsetX,
				float offsetY, float offsetZ, float speed, int particleCount, int radius) {
			// Ignores all arguments but location and effect, unlike Bukkit.
			Bukkit.getServer().print("particle to " + name,
					effect + " at " + location.getWorld().getName() + " " + location);
		}
	}
}

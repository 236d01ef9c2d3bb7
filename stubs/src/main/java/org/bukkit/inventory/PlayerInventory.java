/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a player's own inventory,
 * whose slot 0 is the item in hand.
 */
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
	public PlayerInventory() {
		super(36, "Inventory");
	}
}

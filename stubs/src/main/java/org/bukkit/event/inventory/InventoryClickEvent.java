/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a player clicks a slot of the
 * inventory they have open, or past its last slot one of their own inventory below it.
 */
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {
	private final Player whoClicked;
	private final Inventory inventory;
	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, int slot) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.slot = slot;
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		// Past the end, slot size+n is player slot n; Bukkit puts the hotbar after the other rows.
		return slot < inventory.getSize() ? inventory.getItem(slot)
				: whoClicked.getInventory().getItem(slot - inventory.getSize());
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a titled row of item slots.
 */
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		this.items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return items.length;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item == null ? null : item.clone();
	}

	/**
	 * Puts a copy of each item in the first empty slot; an item with no room is left out.
	 */
	public void addItem(ItemStack... add) {
		// Unlike Bukkit, never stacks, and returns no leftovers.
		for (ItemStack item : add) {
			for (int slot = 0; slot < items.length; slot++) {
				if (items[slot] == null) {
					items[slot] = item.clone();
					break;
				}
			}
		}
	}

	public boolean contains(ItemStack item) {
		for (ItemStack slot : items) {
			if (item.equals(slot)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Empties every slot that holds an item equal to this one.
	 */
	public void remove(ItemStack item) {
		for (int slot = 0; slot < items.length; slot++) {
			if (item.equals(items[slot])) {
				items[slot] = null;
			}
		}
	}
}

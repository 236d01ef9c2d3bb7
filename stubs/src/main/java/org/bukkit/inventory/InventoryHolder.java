/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: what owns an inventory.
 */
package org.bukkit.inventory;

public interface InventoryHolder {
}

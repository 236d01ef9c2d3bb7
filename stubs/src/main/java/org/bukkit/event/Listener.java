/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a holder of event handlers.
 */
package org.bukkit.event;

public interface Listener {
}

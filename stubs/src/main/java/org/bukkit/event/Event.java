/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: something that happens on
 * the server and reaches the listeners.
 */
package org.bukkit.event;

public abstract class Event {
}

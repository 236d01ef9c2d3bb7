/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: the sounds the plug-in plays.
 */
package org.bukkit;

public enum Sound {
	SUCCESSFUL_HIT
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: how a player acts with the
 * item in hand.
 */
package org.bukkit.event.block;

public enum Action {
	LEFT_CLICK_AIR, LEFT_CLICK_BLOCK, RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}

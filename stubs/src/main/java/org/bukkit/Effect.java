/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: the world effects and
 * particles the plug-in plays.
 */
package org.bukkit;

public enum Effect {
	MOBSPAWNER_FLAMES, POTION_BREAK, STEP_SOUND, HEART, CLOUD, VILLAGER_THUNDERCLOUD, HAPPY_VILLAGER,
	EXPLOSION_HUGE, LARGE_SMOKE, NOTE, PORTAL, COLOURED_DUST, SPLASH
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a handful of the game's
 * blocks and items, enough for the plug-in's tool, its menu icons and a few blocks to try.
 */
package org.bukkit;

public enum Material {
	STONE(true), GOLD_BLOCK(true), DIAMOND_BLOCK(true), REDSTONE_BLOCK(true), TNT(true),
	NOTE_BLOCK(true), RED_ROSE(true), WEB(true), BARRIER(true), BLAZE_ROD(false),
	BLAZE_POWDER(false), EYE_OF_ENDER(false), REDSTONE(false), FIREBALL(false), EMERALD(false),
	FIREWORK(false), SULPHUR(false), POTION(false), WATER_BUCKET(false);

	private final boolean block;

	Material(boolean block) {
		this.block = block;
	}

	public boolean isBlock() {
		return block;
	}

	/**
	 * The material of that name ignoring case, where a space may stand for an underscore, else
	 * null.
	 */
	public static Material matchMaterial(String name) {
		try {
			// Bukkit also accepts numeric ids; this stub does not.
			return valueOf(name.trim().toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}

/*
 * Holds the shared list of names of players with the block effect on.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

public class BlockEffect {
	public static List<String> block = new ArrayList<>();
}

/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: the firework colours the
 * plug-in uses, named.
 */
package org.bukkit;

public final class Color {
	public static final Color AQUA = new Color("AQUA");
	public static final Color FUCHSIA = new Color("FUCHSIA");
	public static final Color GREEN = new Color("GREEN");
	public static final Color LIME = new Color("LIME");
	public static final Color ORANGE = new Color("ORANGE");
	public static final Color PURPLE = new Color("PURPLE");
	public static final Color RED = new Color("RED");
	public static final Color YELLOW = new Color("YELLOW");

	private final String name;

	private Color(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		// Unlike Bukkit's RGB form, this prints the name.
		return name;
	}
}

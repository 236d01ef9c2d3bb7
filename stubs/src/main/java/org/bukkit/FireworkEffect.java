/*
 * Stand-in for the Bukkit/Spigot API, which no registry here serves: a firework burst of one type
 * and its colours.
 */
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class FireworkEffect {
	public enum Type {
		BALL_LARGE
	}

	private final Type type;
	private final List<Color> colors;

	private FireworkEffect(Type type, List<Color> colors) {
		this.type = type;
		this.colors = colors;
	}

	public static Builder builder() {
		return new Builder();
	}

	@Override
	public String toString() {
		return type + " " + colors;
	}

	public static final class Builder {
		private Type type;
		private final List<Color> colors = new ArrayList<>();

		private Builder() {
		}

		public Builder with(Type type) {
			this.type = type;
			return this;
		}

		public Builder withColor(Color color) {
			colors.add(color);
			return this;
		}

		public FireworkEffect build() {
			// Bukkit throws without a colour; this stub does not.
			return new FireworkEffect(type, new ArrayList<>(colors));
		}
	}
}

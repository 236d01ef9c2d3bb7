/*
 * Starts effects through the console and checks when and where each one plays, along with the
 * block effect, stop, quit, the one-effect setting and missing permissions. An effect first plays
 * on the next tick and then every interval from config.yml. With heart's interval of 10, one tick
 * shows it, the next nine show nothing and the tenth shows it again. Tests that start several
 * effects first turn one-effect off and reload.
 */
package me.dalvoro.rageparticleeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class EffectTest extends ConsoleTest {
	/**
	 * Each effect, its interval in config.yml and what its run shows; a particle goes to every
	 * online player. Alice stands at 0.5,64.0,0.5.
	 */
	private static final String[][] EFFECTS = {
			{ "heart", "10", "HEART at world 1.5,65.0,1.5" },
			{ "cloud", "10", "CLOUD at world 1.5,65.0,1.5" },
			{ "portal", "5", "PORTAL at world 0.5,65.0,1.5" },
			{ "note", "10", "NOTE at world 1.5,65.0,1.5" },
			{ "splash", "10", "SPLASH at world 1.5,65.0,1.5" },
			{ "smoke", "10", "LARGE_SMOKE at world 1.5,65.0,1.5" },
			{ "reddust", "5", "COLOURED_DUST at world 0.5,65.0,0.5" },
			{ "angryvillager", "10", "VILLAGER_THUNDERCLOUD at world 1.5,65.0,1.5" },
			{ "happyvillager", "10", "HAPPY_VILLAGER at world 1.5,65.0,1.5" },
			{ "explosion", "20", "EXPLOSION_HUGE at world 1.5,65.0,1.5" },
			{ "flame", "5", "[world] effect MOBSPAWNER_FLAMES at 0.5,65.0,0.5 data 0" },
			{ "potion", "20", "[world] effect POTION_BREAK at 0.5,64.0,0.5 data 0" },
			{ "firework", "40",
					"[world] firework at 0.5,64.0,0.5 effects [BALL_LARGE [AQUA, ORANGE, FUCHSIA, PURPLE, GREEN, RED, LIME, YELLOW]]" } };

	/**
	 * A line starting with "[" is a complete world line. Any other entry is a particle line that
	 * must reach both Alice and Bob.
	 */
	private static void assertShows(String shown, List<String> out) {
		if (shown.startsWith("[")) {
			assertTrue(out.toString(), out.contains(shown));
		} else {
			assertTrue(out.toString(), out.contains("[particle to Alice] " + shown));
			assertTrue(out.toString(), out.contains("[particle to Bob] " + shown));
		}
	}

	@Test
	public void eachEffectPlaysFromTheNextTickEveryInterval() {
		run("join Alice op", "join Bob");
		for (String[] effect : EFFECTS) {
			List<String> started = run("Alice /peffect " + effect[0]);
			assertEquals(1, started.size());
			assertTrue(started.get(0), started.get(0).startsWith("[Alice] " + PREFIX + "Now playing "));
			assertShows(effect[2], run("tick"));
			assertEquals(effect[0], Collections.emptyList(), run("tick " + (Integer.parseInt(effect[1]) - 1)));
			assertShows(effect[2], run("tick"));
			// Stops the effect and waits one full interval so the next round starts with no task
			// left; one-effect stays on here, so a leftover effect would make the next start be
			// refused.
			run("Alice /peffect stop all", "tick " + effect[1]);
		}
	}

	@Test
	public void blockEffectAndItsErrorPaths() throws IOException {
		// Turns one-effect off and reloads so the block effect can be checked without another
		// effect getting in the way.
		editConfig("one-effect: true", "one-effect: false");
		run("join Alice op", "Alice /peffect reload");
		// "gold" names no material, and emerald is an item rather than a block; each gets its own
		// reply.
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Unknown material. Example usage: '/peffect block redstone_block'"),
				run("Alice /peffect block gold"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Not a block."), run("Alice /peffect block emerald"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Now playing block effect!"),
				run("Alice /peffect block gold_block"));
		// The block effect plays the step sound at Alice's feet, with the block's material as
		// data.
		List<String> step = Arrays.asList("[world] effect STEP_SOUND at 0.5,64.0,0.5 data GOLD_BLOCK");
		assertEquals(step, run("tick"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Already playing a block effect!"),
				run("Alice /peffect block stone"));
		// A second block request is refused while one plays. The first repeats every 10 ticks:
		// nine ticks print nothing, and the tenth plays it again.
		assertEquals(Collections.emptyList(), run("tick 9"));
		assertEquals(step, run("tick"));
	}

	@Test
	public void stopAndStopAllEndTheirTasks() throws IOException {
		editConfig("one-effect: true", "one-effect: false");
		run("join Alice op", "Alice /peffect reload", "Alice /peffect heart", "Alice /peffect flame",
				"Alice /peffect block stone");
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Heart effect has been stopped!"),
				run("Alice /peffect stop heart"));
		// Only heart is gone; flame and the block effect keep playing on the next tick.
		assertEquals(Arrays.asList("[world] effect MOBSPAWNER_FLAMES at 0.5,65.0,0.5 data 0",
				"[world] effect STEP_SOUND at 0.5,64.0,0.5 data STONE"), run("tick"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "All effects have been stopped!"),
				run("Alice /peffect stop all"));
		assertEquals(Collections.emptyList(), run("tick 100"));
	}

	@Test
	public void quitEndsEveryEffectOfThePlayer() throws IOException {
		editConfig("one-effect: true", "one-effect: false");
		run("join Alice op", "join Bob", "Alice /peffect reload", "Alice /peffect heart", "Alice /peffect flame",
				"Alice /peffect block stone");
		// Quitting prints only the server's line, and a hundred ticks print nothing, so all three
		// of her tasks ended.
		assertEquals(Arrays.asList("[server] Alice left"), run("quit Alice", "tick 100"));
		run("join Alice op");
		// One-effect is still off here, so the heart starting again shows her effect list was
		// cleared when she left.
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Now playing heart effect!"), run("Alice /peffect heart"));
	}

	@Test
	public void oneEffectRuleBothWays() throws IOException {
		run("join Alice op", "Alice /peffect heart");
		// By default one-effect is on, and a second effect is refused.
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "An effect is already playing!"), run("Alice /peffect flame"));
		editConfig("one-effect: true", "one-effect: false");
		run("Alice /peffect reload");
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Now playing flame effect!"), run("Alice /peffect flame"));
		// With one-effect off, different effects can run together, but the same one cannot be
		// started twice.
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Heart effect already playing!"), run("Alice /peffect heart"));
	}

	@Test
	public void missingPermissionGetsTheCodesOwnReply() {
		// Bob has peffect.use but none of the per-effect permissions.
		run("join Bob peffect.use");
		assertEquals(Arrays.asList("[Bob] " + PREFIX + "You do not have permission to use this command!"),
				run("Bob /peffect heart"));
		// The block command prints nothing at all for him, unlike the other commands.
		assertEquals(Collections.emptyList(), run("Bob /peffect block gold_block"));
		assertEquals(Arrays.asList("[Bob] " + PREFIX + "You do not have permission to use this command!"),
				run("Bob /peffect stop all"));
		assertEquals(Collections.emptyList(), run("tick"));
	}
}

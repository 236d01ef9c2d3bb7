/*
 * Tests the admin subcommands admin, forcestop, check, player, stopplayer and reload. Each test
 * feeds console lines through run and compares the lines they print. Alice joins as op, and Bob
 * joins with the permissions listed after his name. Some tests then run ticks to show that a
 * stopped effect prints nothing.
 */
package me.dalvoro.rageparticleeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AdminTest extends ConsoleTest {
	/**
	 * The one reply Alice gets for a name that matches no online player.
	 */
	private static final List<String> NOT_FOUND = Arrays.asList("[Alice] " + PREFIX + "Player not found!");

	@Test
	public void adminShowsTheAdminList() {
		// The header is read by index, so it depends on how many lines the joins and the command
		// print before it.
		List<String> out = run("join Alice op", "join Bob peffect.use", "Alice /peffect admin");
		assertEquals("[Alice] \u00a76__________\u00a77[RPE Admin]\u00a76__________", out.get(2));
		assertEquals("[Alice] \u00a77/peffect reload: Reloads the config.", out.get(out.size() - 1));
		// Without the admin permission Bob gets no reply at all.
		assertEquals(Collections.emptyList(), run("Bob /peffect admin"));
	}

	@Test
	public void forcestopStopsEveryoneAndTellsThem() {
		run("join Alice op", "join Bob peffect.use peffect.use.heart", "Alice /peffect flame", "Bob /peffect heart");
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "All particle effects have been stopped by: Alice",
				"[Bob] " + PREFIX + "All particle effects have been stopped by: Alice"), run("Alice /peffect forcestop"));
		// A hundred ticks print nothing, so no effect task outlives forcestop.
		assertEquals(Collections.emptyList(), run("tick 100"));
	}

	@Test
	public void checkShowsWhatIsPlaying() {
		run("join Alice op", "join Bob peffect.use peffect.use.heart", "Bob /peffect heart");
		List<String> out = run("Alice /peffect check bob");
		// One line per effect plus two: the header at index 0, one more line, then thirteen effect
		// lines starting with Heart, which is on, and twelve that are off.
		assertEquals(15, out.size());
		assertEquals("[Alice] \u00a76__________\u00a77[Bob]\u00a76__________", out.get(0));
		assertEquals("[Alice] \u00a7bHeart Effect: \u00a7aOn", out.get(2));
		for (String line : out.subList(3, 15)) {
			assertTrue(line, line.endsWith(": \u00a7cOff"));
		}
	}

	@Test
	public void checkWithAnUnknownOrPartialName() {
		run("join Alice op", "join Bob");
		assertEquals(NOT_FOUND, run("Alice /peffect check Zed"));
		// A prefix of Bob's name prints nothing, neither the not-found reply nor his effect list.
		assertEquals(Collections.emptyList(), run("Alice /peffect check Bo"));
	}

	@Test
	public void playerStartsAnEffectOnTheTarget() {
		run("join Alice op", "join Bob");
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Playing flame effect on: Bob"),
				run("Alice /peffect player Bob flame"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Playing heart effect on: Bob"),
				run("Alice /peffect player bob heart"));
		List<String> out = run("tick");
		// Bob stands at 10.5,64.0,0.5, so flame plays one block above him and heart one block up
		// and over on x and z, and both players see the heart.
		assertTrue(out.contains("[world] effect MOBSPAWNER_FLAMES at 10.5,65.0,0.5 data 0"));
		assertTrue(out.contains("[particle to Alice] HEART at world 11.5,65.0,1.5"));
		assertTrue(out.contains("[particle to Bob] HEART at world 11.5,65.0,1.5"));
	}

	@Test
	public void playerWithAnUnknownName() {
		run("join Alice op");
		assertEquals(NOT_FOUND, run("Alice /peffect player Zed flame"));
		assertEquals(NOT_FOUND, run("Alice /peffect stopplayer Zed flame"));
	}

	@Test
	public void stopplayerStopsOneOrAllEffectsOfTheTarget() {
		run("join Alice op", "join Bob", "Alice /peffect player Bob flame", "Alice /peffect player Bob potion");
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Stopped flame effect on: Bob"),
				run("Alice /peffect stopplayer Bob flame"));
		// Only potion is left after flame stops, and it plays at Bob's feet.
		assertEquals(Arrays.asList("[world] effect POTION_BREAK at 10.5,64.0,0.5 data 0"), run("tick"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "All effects stopped on: Bob"),
				run("Alice /peffect stopplayer Bob all"));
		assertEquals(Collections.emptyList(), run("tick 100"));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws IOException {
		run("join Alice op", "Alice /peffect heart");
		// With one-effect off, flame can start although heart is already playing.
		editConfig("one-effect: true", "one-effect: false");
		// The reload reply puts the green code straight after the prefix, so it is written out
		// here instead of using PREFIX.
		assertEquals(Arrays.asList("[Alice] \u00a76[RPE]\u00a77\u00a7a Config reloaded."), run("Alice /peffect reload"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Now playing flame effect!"), run("Alice /peffect flame"));
	}
}

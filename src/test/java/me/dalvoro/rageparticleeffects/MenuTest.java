/*
 * Tests the effect list, the chest menu, clicks in it, and giving, removing and using the tool.
 * Menu output is one line per item, each naming its slot, material and display name. A click in
 * the open menu is cancelled after the command of its button runs, and empty slots run nothing.
 */
package me.dalvoro.rageparticleeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class MenuTest extends ConsoleTest {
	/**
	 * The line printed when a player opens the menu, matched by its coloured title.
	 */
	private static final String OPENS = "[Alice] opens inventory \u00a76RPE Effects";

	@Test
	public void listShowsTheEffects() {
		List<String> out = run("join Alice op", "Alice /peffect list");
		assertEquals("[Alice] \u00a76__________\u00a77[RPE Effects]\u00a76__________", out.get(1));
		assertTrue(out.get(2), out.get(2).startsWith("[Alice] \u00a77Heart\u00a7e, \u00a77Flame"));
		assertTrue(out.get(2), out.get(2).endsWith("\u00a77Note\u00a7e, \u00a77Splash"));
	}

	@Test
	public void menuOpensWithItsFifteenButtons() {
		run("join Alice op");
		List<String> out = run("Alice /peffect menu");
		assertEquals(OPENS, out.get(0));
		// The open line plus fifteen button lines in slot order, from slot 0 to slot 17.
		assertEquals(16, out.size());
		assertEquals("[Alice] slot 0: BLAZE_POWDER \u00a79Flame Effect", out.get(1));
		assertEquals("[Alice] slot 17: REDSTONE_BLOCK \u00a74Close menu", out.get(15));
		run("join Bob peffect.use");
		// peffect.use alone does not open the menu.
		assertEquals(Arrays.asList("[Bob] " + PREFIX + "You do not have permission to use this command!"),
				run("Bob /peffect menu"));
	}

	@Test
	public void menuClicksRunTheButtonsCommandAndAreCancelled() {
		// The stone fills Alice's first inventory slot, which is slot 18 of the open view.
		run("join Alice op", "give Alice STONE mined by Alice", "Alice /peffect menu");
		// Slot 2 is the heart button; its command runs before the click is cancelled.
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Now playing heart effect!", "[Alice] click cancelled"),
				run("click Alice 2"));
		// Slot 14 is empty, so the click is only cancelled.
		assertEquals(Arrays.asList("[Alice] click cancelled"), run("click Alice 14"));
		// Slot 18 is Alice's own first slot, a stone with lore and no display name.
		assertEquals(Arrays.asList("[Alice] click cancelled"), run("click Alice 18"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "All effects have been stopped!", "[Alice] click cancelled"),
				run("click Alice 16"));
		// Slot 17 closes the menu.
		assertEquals(Arrays.asList("[Alice] closes inventory \u00a76RPE Effects", "[Alice] click cancelled"),
				run("click Alice 17"));
		// The stop button in slot 16 left no task running.
		assertEquals(Collections.emptyList(), run("tick 100"));
	}

	@Test
	public void toolIsGivenOnceAndRemoved() {
		run("join Alice op");
		// The first request plays a sound at Alice's spot and then replies, and a second one is
		// refused.
		assertEquals(Arrays.asList("[world] sound SUCCESSFUL_HIT at 0.5,64.0,0.5 volume 1.0 pitch 0.0",
				"[Alice] " + PREFIX + "You have recieved the menu tool!"), run("Alice /peffect tool"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "You already have the menu tool!"), run("Alice /peffect tool"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Tool has been removed!"), run("Alice /peffect removetool"));
		// Once removed, the tool no longer opens the menu.
		assertEquals(Collections.emptyList(), run("interact Alice LEFT_CLICK_AIR"));
		// After removal the tool can be given again, with its sound and reply.
		assertEquals(2, run("Alice /peffect tool").size());
	}

	@Test
	public void toolOpensTheMenuOnALeftClickWithBothPermissions() {
		run("join Alice op", "Alice /peffect tool");
		List<String> out = run("interact Alice LEFT_CLICK_AIR");
		assertEquals(OPENS, out.get(0));
		// A left click with the tool opens the menu and ends with the interaction cancelled.
		assertEquals("[Alice] interaction cancelled", out.get(out.size() - 1));
		assertEquals(OPENS, run("interact Alice LEFT_CLICK_BLOCK").get(0));
		// A right click opens nothing.
		assertEquals(Collections.emptyList(), run("interact Alice RIGHT_CLICK_AIR"));
		run("join Bob peffect.use peffect.use.tool", "Bob /peffect tool");
		// Bob holds only peffect.use and peffect.use.tool, and his left click opens nothing.
		assertEquals(Collections.emptyList(), run("interact Bob LEFT_CLICK_AIR"));
	}
}

/*
 * Checks that the enabled plugin wrote its config and shows the help screen, and that the console,
 * a bare /peffect and a player without permission each get their own refusal.
 */
package me.dalvoro.rageparticleeffects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StartTest extends ConsoleTest {

	@Test
	public void startsAndShowsTheHelpScreen() {
		// The file exists before any command runs, since onEnable writes it.
		assertTrue(Files.exists(config()));
		List<String> out = run("join Alice op", "Alice /peffect help");
		assertEquals("[Alice] \u00a76________________\u00a77[RPE Help Screen]\u00a76________________", out.get(1));
		assertEquals("[Alice] \u00a77/peffect removetool: Removes the tool from your inventory.", out.get(out.size() - 1));
		// Eleven lines in all, with the removetool entry last.
		assertEquals(11, out.size());
	}

	@Test
	public void refusesTheConsoleNoArgumentsAndNoPermission() {
		run("join Alice op", "join Bob");
		// The console gets a refusal, even for help.
		assertEquals(Arrays.asList("[console] " + PREFIX + "Must be a player to use commands!"),
				run("/peffect help"));
		assertEquals(Arrays.asList("[Alice] " + PREFIX + "Not enough arguments type '/peffect help' for a list of commands!"),
				run("Alice /peffect"));
		assertEquals(Arrays.asList("[Bob] " + PREFIX + "You do not have permission to use this command!"),
				run("Bob /peffect help"));
	}
}

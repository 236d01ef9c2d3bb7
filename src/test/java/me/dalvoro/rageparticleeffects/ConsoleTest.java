package me.dalvoro.rageparticleeffects;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.ConsoleServer;

/**
 * Starts the plug-in on the stand-in server and drives it with console lines, as a person does.
 */
public abstract class ConsoleTest {
	/** The chat prefix every reply starts with. */
	protected static final String PREFIX = "\u00a76[RPE]\u00a77 ";

	/**
	 * Each test gets a fresh folder, so every test starts from the default config.yml.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private ConsoleServer server;

	@Before
	public void start() throws Exception {
		// The plug-in is loaded from target/classes, so the main code must be compiled first.
		server = new ConsoleServer(new File("target/classes"), folder.getRoot(),
				new PrintStream(bytes, true, "UTF-8"));
	}

	/**
	 * Every player leaves, which clears the effect lists the plug-in keeps between tests.
	 */
	@After
	public void quitAll() {
		// Quitting while iterating works because Server.getOnlinePlayers hands out a copy of the
		// list.
		for (Player player : Bukkit.getOnlinePlayers()) {
			server.handle("quit " + player.getName());
		}
	}

	/**
	 * Carries out the lines and returns the lines they printed.
	 */
	protected List<String> run(String... lines) {
		// Only what these lines print is returned, not earlier output.
		int from = bytes.size();
		for (String line : lines) {
			server.handle(line);
		}
		String printed = new String(bytes.toByteArray(), from, bytes.size() - from, StandardCharsets.UTF_8);
		// Empty output gives an empty list rather than one empty line.
		return printed.isEmpty() ? Arrays.<String>asList() : Arrays.asList(printed.split("\r?\n"));
	}

	protected Path config() {
		return folder.getRoot().toPath().resolve("plugins/RPE/config.yml");
	}

	/**
	 * Edits the plug-in's config.yml on disk, replacing one line by another.
	 */
	protected void editConfig(String line, String replacement) throws IOException {
		String text = new String(Files.readAllBytes(config()), StandardCharsets.UTF_8);
		Files.write(config(), text.replace(line, replacement).getBytes(StandardCharsets.UTF_8));
	}
}

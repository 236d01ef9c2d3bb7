/*
 * Stand-in for the game server, a host program that is not rebuilt here: a console server that
 * loads one plug-in jar, lets a person act as players line by line, and prints what the people on
 * the server see and hear.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Loads one plug-in from the plugin.yml found through a class loader over the given jar or folder:
 * each key under commands becomes a command, then the main class is built, given its data folder
 * and enabled. Each console line is split on spaces and becomes a player join, item gift, tick
 * run, click, interaction or quit; a slash line runs as a command from the console or the named
 * player. Players join 10 blocks apart on x, and any RuntimeException is printed rather than
 * ending the loop.
 */
public class ConsoleServer {
	private final Server server;
	private final World world = new World("world");
	private final CommandSender console;
	private int joined;

	/**
	 * Loads the plug-in named by the plugin.yml in the jar (or class folder), gives it its data
	 * folder under serverFolder/plugins and enables it.
	 */
	public ConsoleServer(File plugin, File serverFolder, PrintStream out) throws Exception {
		server = new Server(out);
		Bukkit.setServer(server);
		console = new CommandSender() {
			@Override
			public void sendMessage(String message) {
				server.print("console", message);
			}

			@Override
			public String getName() {
				return "CONSOLE";
			}
		};
		ClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() },
				ConsoleServer.class.getClassLoader());
		Map<String, Object> description;
		try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
			description = new Yaml().load(in);
		}
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			server.addCommand(new PluginCommand((String) command));
		}
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		main.init(server, new File(serverFolder, "plugins/" + description.get("name")));
		main.onEnable();
		server.print("server", "enabled " + description.get("name") + " " + description.get("version"));
	}

	/**
	 * Carries out one console line; see the README for the lines.
	 */
	public void handle(String line) {
		String[] words = line.trim().split(" +");
		try {
			if (line.trim().startsWith("/")) {
				Bukkit.dispatchCommand(console, line.trim().substring(1));
			} else if (words[0].equals("join")) {
				List<String> permissions = Arrays.asList(words).subList(2, words.length);
				Location spot = new Location(world, 0.5 + 10 * joined++, 64, 0.5);
				server.addPlayer(new Player(words[1], spot, permissions.contains("op"), permissions));
				server.print("server", words[1] + " joined at " + world.getName() + " " + spot);
			} else if (words[0].equals("give")) {
				ItemStack item = new ItemStack(Material.valueOf(words[2]));
				if (words.length > 3) {
					ItemMeta meta = item.getItemMeta();
					meta.setLore(Arrays.asList(words).subList(3, words.length));
					item.setItemMeta(meta);
				}
				player(words[1]).getInventory().addItem(item);
			} else if (words[0].equals("tick")) {
				server.tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
			} else if (words[0].equals("click")) {
				Player player = player(words[1]);
				if (player.getOpenInventory() == null) {
					throw new IllegalStateException(player.getName() + " has no inventory open");
				}
				InventoryClickEvent event = new InventoryClickEvent(player, player.getOpenInventory(),
						Integer.parseInt(words[2]));
				server.getPluginManager().callEvent(event);
				if (event.isCancelled()) {
					server.print(player.getName(), "click cancelled");
				}
			} else if (words[0].equals("interact")) {
				PlayerInteractEvent event = new PlayerInteractEvent(player(words[1]), Action.valueOf(words[2]));
				server.getPluginManager().callEvent(event);
				if (event.isCancelled()) {
					server.print(words[1], "interaction cancelled");
				}
			} else if (words[0].equals("quit")) {
				Player player = player(words[1]);
				server.getPluginManager().callEvent(new PlayerQuitEvent(player));
				server.removePlayer(player);
				server.print("server", player.getName() + " left");
			} else if (words.length > 1 && words[1].startsWith("/")) {
				Bukkit.dispatchCommand(player(words[0]), line.trim().substring(words[0].length()).trim().substring(1));
			} else if (!words[0].isEmpty()) {
				server.print("server", "unknown line: " + line);
			}
		} catch (RuntimeException e) {
			server.print("server", "error: " + e + (e.getCause() == null ? "" : " caused by " + e.getCause()));
		}
	}

	private Player player(String name) {
		Player player = server.getPlayerExact(name);
		if (player == null) {
			throw new IllegalArgumentException("no player " + name + " online");
		}
		return player;
	}

	/**
	 * java -jar server-stand-in.jar RPE.jar: reads console lines from standard input until it
	 * ends; the data folders go under plugins/ in the working directory.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
		ConsoleServer console = new ConsoleServer(new File(args[0]), new File("."), out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			console.handle(line);
		}
	}
}

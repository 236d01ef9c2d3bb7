/*
 * Main plugin class. onEnable stores the instance for getPlugin, writes the default config, hooks
 * up the peffect command and a listener, then builds the blaze-rod tool and an 18-slot menu. One
 * object of each effect is created with the plugin and handed out by the getters, so every caller
 * shares it and any state it keeps. ParticleEffect maps particle names to Effect values and shows
 * a particle to one player.
 */
package me.dalvoro.rageparticleeffects;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Main class: keeps the one instance of each effect, and builds the menu and its tool on enable.
 */
public class RPE extends JavaPlugin {
	/**
	 * Assigned in onEnable; until then getPlugin returns null.
	 */
	private static RPE plugin;

	/**
	 * Evaluates to "§6[RPE]§7" with no trailing space.
	 */
	public String prefix = ChatColor.GOLD + "[RPE]" + ChatColor.GRAY;
	/**
	 * Logger.getLogger hands back the same Logger object to every caller asking for this name.
	 */
	public Logger log = Logger.getLogger("Minecraft");
	/**
	 * menu, tool and tmeta stay null until onEnable assigns them.
	 */
	public Inventory menu;
	public ItemStack tool;
	public ItemMeta tmeta;

	/**
	 * Each effect object is built once when the plugin object is constructed, and its getter
	 * returns that same object on every call.
	 */
	private final FlameEffect flame = new FlameEffect();
	private final PortalEffect portal = new PortalEffect();
	private final HeartEffect heart = new HeartEffect();
	private final ReddustEffect reddust = new ReddustEffect();
	private final VillagerEffect villager = new VillagerEffect();
	private final Fire_Work firework = new Fire_Work();
	private final SmokeEffect smoke = new SmokeEffect();
	private final ExplosionEffect explosion = new ExplosionEffect();
	private final CloudEffect cloud = new CloudEffect();
	private final PotionEffect potion = new PotionEffect();
	private final NoteEffect note = new NoteEffect();
	private final SplashEffect splash = new SplashEffect();

	/**
	 * Null before onEnable has run.
	 */
	public static RPE getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// Set before the executor and listener are created, so getPlugin already returns this if
		// they use it.
		plugin = this;
		// Copies the bundled config.yml into the data folder only when no file exists there, so an
		// edited config survives a restart.
		saveDefaultConfig();
		// "peffect" must be declared in plugin.yml; otherwise getCommand returns null and this
		// line throws.
		getCommand("peffect").setExecutor(new RPECommands());
		getServer().getPluginManager().registerEvents(new RPEListener(), this);

		// The tool opens the menu; RPEListener knows it by this meta.
		tool = new ItemStack(Material.BLAZE_ROD);
		tmeta = tool.getItemMeta();
		tmeta.setDisplayName(ChatColor.GOLD + "Effect Menu");
		tool.setItemMeta(tmeta);

		// RPEListener knows each button by its display name.
		menu = Bukkit.createInventory(null, 18, ChatColor.GOLD + "RPE Effects");
		menu.setItem(0, button(Material.BLAZE_POWDER, ChatColor.BLUE + "Flame Effect"));
		menu.setItem(1, button(Material.EYE_OF_ENDER, ChatColor.BLUE + "Portal Effect"));
		menu.setItem(2, button(Material.RED_ROSE, ChatColor.BLUE + "Heart Effect"));
		menu.setItem(3, button(Material.REDSTONE, ChatColor.BLUE + "Reddust Effect"));
		menu.setItem(4, button(Material.FIREBALL, ChatColor.BLUE + "AngryVillager Effect"));
		menu.setItem(5, button(Material.FIREWORK, ChatColor.BLUE + "Firework Effect"));
		menu.setItem(6, button(Material.EMERALD, ChatColor.BLUE + "HappyVillager Effect"));
		menu.setItem(7, button(Material.SULPHUR, ChatColor.BLUE + "Smoke Effect"));
		menu.setItem(8, button(Material.TNT, ChatColor.BLUE + "Explosion Effect"));
		menu.setItem(9, button(Material.WEB, ChatColor.BLUE + "Cloud Effect"));
		menu.setItem(10, button(Material.POTION, ChatColor.BLUE + "Potion Effect"));
		menu.setItem(11, button(Material.NOTE_BLOCK, ChatColor.BLUE + "Note Effect"));
		menu.setItem(12, button(Material.WATER_BUCKET, ChatColor.BLUE + "Splash Effect"));
		menu.setItem(16, button(Material.BARRIER, ChatColor.DARK_RED + "Stop All Effects"));
		menu.setItem(17, button(Material.REDSTONE_BLOCK, ChatColor.DARK_RED + "Close menu"));
	}

	/**
	 * Each call makes a new ItemStack and sets its display name, so no two buttons share an item
	 * or its meta.
	 */
	private ItemStack button(Material type, String name) {
		ItemStack item = new ItemStack(type);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	public FlameEffect getFlame() {
		return flame;
	}

	public PortalEffect getPortal() {
		return portal;
	}

	public HeartEffect getHeart() {
		return heart;
	}

	public ReddustEffect getReddust() {
		return reddust;
	}

	public VillagerEffect getVillager() {
		return villager;
	}

	public Fire_Work getFirework() {
		return firework;
	}

	public SmokeEffect getSmoke() {
		return smoke;
	}

	public ExplosionEffect getExplosion() {
		return explosion;
	}

	public CloudEffect getCloud() {
		return cloud;
	}

	public PotionEffect getPotion() {
		return potion;
	}

	public NoteEffect getNote() {
		return note;
	}

	public SplashEffect getSplash() {
		return splash;
	}

	/**
	 * The particles the effects send, each shown to one player at a time.
	 */
	public enum ParticleEffect {
		/**
		 * Each constant holds the Effect it plays, which need not share its name, e.g. RED_DUST
		 * plays COLOURED_DUST.
		 */
		HEART(Effect.HEART), CLOUD(Effect.CLOUD), ANGRY_VILLAGER(Effect.VILLAGER_THUNDERCLOUD),
		HAPPY_VILLAGER(Effect.HAPPY_VILLAGER), HUGE_EXPLOSION(Effect.EXPLOSION_HUGE),
		LARGE_SMOKE(Effect.LARGE_SMOKE), NOTE(Effect.NOTE), PORTAL(Effect.PORTAL),
		RED_DUST(Effect.COLOURED_DUST), SPLASH(Effect.SPLASH);

		private final Effect effect;

		ParticleEffect(Effect effect) {
			this.effect = effect;
		}

		/**
		 * Shows the particle only to a player in the location's world.
		 */
		public void sendToPlayer(Player player, Location location, float offsetX, float offsetY,
				float offsetZ, float speed, int count) {
			// A player in another world gets nothing; worlds are compared with equals.
			if (player.getWorld().equals(location.getWorld())) {
				// The two zeros fill the id and data arguments, count is the number of particles,
				// and 64 is the view radius.
				player.spigot().playEffect(location, effect, 0, 0, offsetX, offsetY, offsetZ, speed, count, 64);
			}
		}
	}
}

/*
 * Starts the splash effect for a permitted player, following the same pattern as the reddust and
 * smoke commands. Console senders get an error and a running effect blocks the start. Otherwise
 * the player's name is added to SplashEffect.splash and playSplash runs.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.RPE;
import me.dalvoro.rageparticleeffects.SplashEffect;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SplashCommand {

	public static boolean splashCommand(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands.");
		} else {
			Player p = (Player) sender;
			// A first argument other than splash produces no reply at all.
			if (args[0].equalsIgnoreCase("splash")) {
				if (p.hasPermission("peffect.use.splash")) {
					if (CheckEffect.isEffectPlaying(p) == true) {
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
					} else if (SplashEffect.splash.contains(p.getName()) == false) {
						// Here the confirmation goes out before the name is added and the effect
						// starts, which is the reverse of the reddust and smoke commands.
						p.sendMessage(RPE.getPlugin().prefix + " Now playing splash effect!");
						SplashEffect.splash.add(p.getName());
						RPE.getPlugin().getSplash().playSplash(p);
					} else {
						p.sendMessage(RPE.getPlugin().prefix + " Already playing splash effect!");
					}
				} else {
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

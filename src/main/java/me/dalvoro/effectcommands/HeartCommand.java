/*
 * Starts the heart particle effect for the player who sent the command, after checking in turn
 * that the sender is a player, that the first argument is "heart", that the player holds
 * peffect.use.heart, that CheckEffect reports no effect playing, and that the player's name is not
 * yet in the shared heart set. Each failed check sends its own reply, except a non-matching first
 * argument, which ends silently.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.HeartEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HeartCommand {

	public static boolean heartCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			// args must hold at least one element, because args[0] is read without a length check.
			if (args[0].equalsIgnoreCase("heart")) {
				if (p.hasPermission("peffect.use.heart")) {
					// Check if effect is playing.
					if (!CheckEffect.isEffectPlaying(p)) {
						if (!HeartEffect.heart.contains(p.getName())) {
							HeartEffect.heart.add(p.getName());
							RPE.getPlugin().getHeart().playHeart(p);
							p.sendMessage(RPE.getPlugin().prefix + " Now playing heart effect!");
						} else {
							p.sendMessage(RPE.getPlugin().prefix + " Heart effect already playing!");
						}
					} else {
						// An effect is already playing.
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
					}
				} else {
					// Player does not have permission to use command.
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}

}

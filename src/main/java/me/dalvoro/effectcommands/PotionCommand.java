/*
 * Starts the potion effect for the sending player after checking the sender type, a first argument
 * of "potion", the permission peffect.use.potion, that no effect is playing, and that the name is
 * not in the shared potion set.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.PotionEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PotionCommand {

	public static boolean potionCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("potion")) {
				if (p.hasPermission("peffect.use.potion")) {
					if (!CheckEffect.isEffectPlaying(p)) {
						if (!PotionEffect.potion.contains(p.getName())) {
							// Unlike the heart and portal commands, the reply is sent before
							// playPotion is called, so the player receives it even if that call
							// fails.
							PotionEffect.potion.add(p.getName());
							p.sendMessage(RPE.getPlugin().prefix + " Now playing potion effect!");
							RPE.getPlugin().getPotion().playPotion(p);
						} else {
							p.sendMessage(RPE.getPlugin().prefix + " Already playing potion effect!");
						}
				} else {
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

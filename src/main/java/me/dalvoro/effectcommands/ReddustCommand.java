/*
 * Handles the reddust subcommand for a player. After a permission check, it refuses to start while
 * any effect is running. Otherwise it records the player's name in the shared
 * ReddustEffect.reddust collection and starts the effect through the plugin instance.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.RPE;
import me.dalvoro.rageparticleeffects.ReddustEffect;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReddustCommand {
	
	public static boolean reddustCommand(CommandSender sender, String[]args) {
		if (!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player) sender;
			// Any first argument other than reddust, compared without case, leaves the method
			// silent.
			if (args[0].equalsIgnoreCase("reddust")){
				if (p.hasPermission("peffect.use.reddust")){
					// The general check comes before the reddust-specific one, so the branch after
					// it runs only when isEffectPlaying returned false.
					if (CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
					}else if (ReddustEffect.reddust.contains(p.getName()) == false){
						ReddustEffect.reddust.add(p.getName());
						RPE.getPlugin().getReddust().playReddust(p);
						p.sendMessage(RPE.getPlugin().prefix + " Now playing reddust effect!");
					}else{
						p.sendMessage(RPE.getPlugin().prefix + " Reddust effect already playing!");
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}

}

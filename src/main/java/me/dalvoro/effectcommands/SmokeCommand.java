/*
 * Starts the smoke particle effect for a player holding peffect.use.smoke. It shares state with
 * the effect code through the static SmokeEffect.smoke name collection, which is filled here
 * before playSmoke is called.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.RPE;
import me.dalvoro.rageparticleeffects.SmokeEffect;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SmokeCommand {
	
	public static boolean smokeCommand(CommandSender sender, String[]args){
		if (!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("smoke")){
				if (p.hasPermission("peffect.use.smoke")){
					// A running effect of any kind blocks a new one, so no second effect starts
					// while CheckEffect reports one playing.
					if (CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
					}else if (SmokeEffect.smoke.contains(p.getName()) == false){
						SmokeEffect.smoke.add(p.getName());
						RPE.getPlugin().getSmoke().playSmoke(p);
						p.sendMessage(RPE.getPlugin().prefix + " Now playing smoke effect!");
					}else{
						p.sendMessage(RPE.getPlugin().prefix + " Already playing smoke effect!");
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		// Returns true on every path, including a console sender and a first argument that does
		// not match.
		return true;
	}
}

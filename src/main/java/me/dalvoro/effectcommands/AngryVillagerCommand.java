package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.RPE;
import me.dalvoro.rageparticleeffects.VillagerEffect;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AngryVillagerCommand {

	
	public static boolean angryVillagerCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("angryvillager")){
				if(p.hasPermission("peffect.use.angryvillager")){
					if(CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
						return true;
					}
					if(VillagerEffect.angry.contains(p.getName()) == true){
						p.sendMessage(RPE.getPlugin().prefix + " AngryVillager effect already playing!");
						return true;
					}else{
						// The name recorded here is what CheckCommand reports as On and what
						// ForceStop clears.
						VillagerEffect.angry.add(p.getName());
						RPE.getPlugin().getVillager().playAngryVillager(p);
						p.sendMessage(RPE.getPlugin().prefix + " Now playing angryvillager effect!");
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

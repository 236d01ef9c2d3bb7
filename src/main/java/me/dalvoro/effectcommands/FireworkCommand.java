package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.Fire_Work;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FireworkCommand {

	
	public static boolean fireworkCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("firework")){
				if(p.hasPermission("peffect.use.firework")){
					if(CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
						return true;
					}
					// Membership is by name string; a repeat request that gets past CheckEffect is
					// refused here.
					if(Fire_Work.firework.contains(p.getName())){
						p.sendMessage(RPE.getPlugin().prefix + " Already playing firework effect!");
						return true;
					}else{
						Fire_Work.firework.add(p.getName());
						RPE.getPlugin().getFirework().playFirework(p);
						p.sendMessage(RPE.getPlugin().prefix + " Now playing firework effect!");
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

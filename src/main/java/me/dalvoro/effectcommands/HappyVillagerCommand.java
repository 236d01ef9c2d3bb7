package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.RPE;
import me.dalvoro.rageparticleeffects.VillagerEffect;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HappyVillagerCommand {

	
	/**
	 * Starts the happy villager effect for the sender. args[0] must exist. The method always
	 * returns true.
	 */
	public static boolean happyVillagerCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("happyvillager")){
				if(p.hasPermission("peffect.use.happyvillager")){
					// If CheckEffect reports another effect playing, this one is refused.
					if(CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
						return true;
					}
					// Only the happy set is checked here. The angry villager effect has its own
					// separate set.
					if(VillagerEffect.happy.contains(p.getName())){
						p.sendMessage(RPE.getPlugin().prefix + " Already playing happy villager effect!");
						return true;
					}else{
						// The name is added before playHappyVillager is called.
						VillagerEffect.happy.add(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Now playing happy villager effect!");
						RPE.getPlugin().getVillager().playHappyVillager(p);
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

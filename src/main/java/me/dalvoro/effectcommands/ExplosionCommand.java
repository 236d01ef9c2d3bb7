package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.ExplosionEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ExplosionCommand {

	public static boolean explosionCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands.");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("explosion")){
				if(p.hasPermission("peffect.use.explosion")){
					if(CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
						return true;
					}
					if(ExplosionEffect.explosion.contains(p.getName())){
						p.sendMessage(RPE.getPlugin().prefix + " Already playing explosion effect!");
						return true;
					}else{
						// Recording the name is what makes CheckCommand show Explosion as On and
						// lets ForceStop clear it.
						ExplosionEffect.explosion.add(p.getName());
						RPE.getPlugin().getExplosion().playExplosion(p);
						p.sendMessage(RPE.getPlugin().prefix + " Now playing explosion effect!");
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.FlameEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class FlameCommand {

	
	/**
	 * Starts the flame effect for the sender. args[0] must exist. The method always returns true.
	 */
	public static boolean flameCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("flame")){
				if(p.hasPermission("peffect.use.flame")){
					// If CheckEffect reports another effect playing, the flame effect is refused.
					if(CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
						return true;
					}
					if(FlameEffect.flame.contains(p.getName())){
						p.sendMessage(RPE.getPlugin().prefix + " Already playing the flame effect!");
						return true;
					}else{
						// The name is added and the confirmation sent before playFlame is called.
						FlameEffect.flame.add(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Now playing flame effect!");
						RPE.getPlugin().getFlame().playFlame(p);
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

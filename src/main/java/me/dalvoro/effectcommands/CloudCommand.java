package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.CloudEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CloudCommand {

	
	/**
	 * Starts the cloud effect for the sender. args[0] must exist. The method always returns true.
	 */
	public static boolean cloudCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("cloud")){
				if(p.hasPermission("peffect.use.cloud")){
					// If CheckEffect reports another effect playing, the cloud effect is refused.
					if(CheckEffect.isEffectPlaying(p) == true){
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
						return true;
					}
					if(CloudEffect.cloud.contains(p.getName()) == true){
						p.sendMessage(RPE.getPlugin().prefix + " Already playing cloud effect!");
						return true;
					}else{
						// The name is added before playCloud is called, and the confirmation is
						// sent before the effect starts.
						CloudEffect.cloud.add(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Now playing cloud effect!");
						RPE.getPlugin().getCloud().playCloud(p);
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
}

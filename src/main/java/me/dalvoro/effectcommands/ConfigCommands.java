package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ConfigCommands {

	public static boolean reloadConfigCommand(CommandSender sender, String[] args){
		Player p = (Player)sender;
		if(args[0].equalsIgnoreCase("reload")){
			if(p.hasPermission("peffect.use.admin")){
				// BlockCommand reads block-effect-interval only when it schedules a task, so block
				// effects already running keep their old period.
				RPE.getPlugin().reloadConfig();
				p.sendMessage(RPE.getPlugin().prefix + ChatColor.GREEN + " Config reloaded.");
			}
		}
		return true;
	}
	
}

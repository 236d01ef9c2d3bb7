/*
 * Prints the administrator help list to a player who holds peffect.use.admin. A console sender
 * only gets a refusal, and a player without the permission gets no reply at all.
 */
package me.dalvoro.effectcommands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class AdminCommand {

	
	public static boolean adminCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			// The subcommand word is matched ignoring case, so ADMIN and admin both print the
			// list.
			if(args[0].equalsIgnoreCase("admin")){
				if(p.hasPermission("peffect.use.admin")){
					p.sendMessage(ChatColor.GOLD + "__________" + ChatColor.GRAY + "[RPE Admin]" + ChatColor.GOLD + "__________");
					p.sendMessage(ChatColor.GRAY + "/peffect forcestop: Stops all particle effects playing.");
					p.sendMessage(ChatColor.GRAY + "/peffect check <player name>: Check a players effect status.");
					p.sendMessage(ChatColor.GRAY + "/peffect player <player> <effect>: Plays an effect on the specified player.");
					p.sendMessage(ChatColor.GRAY + "/peffect stopplayer <player> <effect|all>: Stops an effect playing on the specified player.");
					p.sendMessage(ChatColor.GRAY + "/peffect reload: Reloads the config.");
				}
			}
		}
		// Every path returns true, including the refusal branches.
		return true;
	}
	
}

/*
 * Gives or takes away the menu tool item, the ItemStack held in the RPE plugin instance. Both
 * commands require peffect.use.tool. Giving is skipped when the inventory already contains the
 * tool, while removal runs without any check.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ToolCommand {
	
	public static boolean toolCommand(CommandSender sender, String[] args){
		if (!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("tool")){
				if (p.hasPermission("peffect.use.tool")){
					// This check keeps a second copy from being added when the tool is already
					// carried.
					if (!p.getInventory().contains(RPE.getPlugin().tool)){
						p.getInventory().addItem(RPE.getPlugin().tool);
						// The sound plays through the world at the player's location rather than
						// to the player alone.
						p.getWorld().playSound(p.getLocation(), Sound.SUCCESSFUL_HIT, 1.0f, 0.0f);
						p.sendMessage(RPE.getPlugin().prefix + " You have recieved the menu tool!");
					}else{
						p.sendMessage(RPE.getPlugin().prefix + " You already have the menu tool!");
					}
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
	
	public static boolean removetoolCommand(CommandSender sender, String[] args){
		if (!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("removetool")){
				// Without the permission this command sends nothing back, unlike the give command,
				// which explains the refusal.
				if (p.hasPermission("peffect.use.tool")){
					// Bukkit's Inventory.remove takes out every stack matching the tool, and the
					// confirmation is sent even when the player held none.
					p.getInventory().remove(RPE.getPlugin().tool);
					p.sendMessage(RPE.getPlugin().prefix + " Tool has been removed!");
				}
			}
		}
		return true;
	}

}

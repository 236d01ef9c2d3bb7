/*
 * Opens the plugin's menu inventory for a player whose first argument is "menu" and who holds
 * peffect.use.menu, and otherwise replies with a refusal. The inventory is read from the plugin's
 * menu field on each call.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class MenuCommand {

	public static boolean menuCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("menu")) {
				if (p.hasPermission("peffect.use.menu")) {
					// Opens the effects menu.
					p.openInventory(RPE.getPlugin().menu);
				} else {
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}

}

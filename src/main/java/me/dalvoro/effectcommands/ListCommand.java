/*
 * Shows a player whose first argument is "list" a header line and one line naming fourteen
 * effects, gray names separated by yellow commas. The text is fixed here, so adding an effect
 * elsewhere does not change this list.
 */
package me.dalvoro.effectcommands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ListCommand {

	public static boolean listCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			// No permission check is made, and args[0] must exist because it is read without a
			// length check.
			if (args[0].equalsIgnoreCase("list")) {
				// Will display all effects that can be played here.
				p.sendMessage(ChatColor.GOLD + "__________" + ChatColor.GRAY + "[RPE Effects]" + ChatColor.GOLD
						+ "__________");
				p.sendMessage(ChatColor.GRAY + "Heart" + ChatColor.YELLOW + ", " + ChatColor.GRAY + "Flame"
						+ ChatColor.YELLOW + ", " + ChatColor.GRAY + "Portal" + ChatColor.YELLOW + ", "
						+ ChatColor.GRAY + "Reddust" + ChatColor.YELLOW + ", " + ChatColor.GRAY + "Block"
						+ ChatColor.YELLOW + ", " + ChatColor.GRAY + "AngryVillager" + ChatColor.YELLOW + ", "
						+ ChatColor.GRAY + "Firework" + ChatColor.YELLOW + ", " + ChatColor.GRAY + "HappyVillager"
						+ ChatColor.YELLOW + ", " + ChatColor.GRAY + "Smoke" + ChatColor.YELLOW + ", "
						+ ChatColor.GRAY + "Explosion" + ChatColor.YELLOW + ", " + ChatColor.GRAY + "Cloud"
						+ ChatColor.YELLOW + ", " + ChatColor.GRAY + "Potion" + ChatColor.YELLOW + ", "
						+ ChatColor.GRAY + "Note" + ChatColor.YELLOW + ", " + ChatColor.GRAY + "Splash");
			}
		}
		// Always true, whether the sender was refused, shown the list or ignored.
		return true;
	}

}

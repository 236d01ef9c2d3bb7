/*
 * Prints a fixed list of the /peffect subcommands, under a gold-and-gray header, to a player whose
 * first argument is "help". No permission is checked. A console sender gets only a refusal, and
 * any other first argument produces no output.
 */
package me.dalvoro.effectcommands;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class HelpCommand {

	public static boolean helpCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			// Reads args[0] without a length check, so the caller must pass at least one argument.
			if (args[0].equalsIgnoreCase("help")) {
				// Will display the help screen here.
				p.sendMessage(ChatColor.GOLD + "________________" + ChatColor.GRAY + "[RPE Help Screen]" + ChatColor.GOLD + "________________");
				p.sendMessage(ChatColor.GRAY + "/peffect help: Shows this screen.");
				p.sendMessage(ChatColor.GRAY + "/peffect <effect>: Plays an effect.");
				p.sendMessage(ChatColor.GRAY + "/peffect stop <effect>: Stop certain effects.");
				p.sendMessage(ChatColor.GRAY + "/peffect stop all: Stops all effects that are playing.");
				p.sendMessage(ChatColor.GRAY + "/peffect list: Lists the effects that can be played.");
				p.sendMessage(ChatColor.GRAY + "/peffect menu: Opens the effect menu");
				p.sendMessage(ChatColor.GRAY + "/peffect block <blockname>: Plays a block breaking effect. Example usage: /peffect block gold_block");
				p.sendMessage(ChatColor.GRAY + "/peffect tool: Gives you the menu tool.");
				p.sendMessage(ChatColor.GRAY + "/peffect removetool: Removes the tool from your inventory.");
			}
		}
		// Returns true on every path, including the silent one where the first argument does not
		// match.
		return true;
	}
}

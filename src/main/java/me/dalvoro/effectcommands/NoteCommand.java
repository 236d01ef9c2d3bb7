/*
 * Starts the note effect for the sending player once the sender is a player, args[0] is "note",
 * the player holds peffect.use.note and CheckEffect reports nothing playing. The name goes into
 * the shared note set before playNote runs.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.NoteEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class NoteCommand {

	public static boolean noteCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands.");
		} else {
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("note")) {
				if (p.hasPermission("peffect.use.note")) {
					if (!CheckEffect.isEffectPlaying(p)) {
						// If the name is already in the note set, nothing is sent back.
						if (!NoteEffect.note.contains(p.getName())) {
							NoteEffect.note.add(p.getName());
							RPE.getPlugin().getNote().playNote(p);
							p.sendMessage(RPE.getPlugin().prefix + " Now playing note effect!");
						}
					} else {
						p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
					}
				} else {
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}

}

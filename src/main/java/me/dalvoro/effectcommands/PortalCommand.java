/*
 * Starts the portal effect for the sending player through the same chain of checks as the other
 * single-effect commands: a player sender, a first argument of "portal", the permission
 * peffect.use.portal, no effect playing, and a name not yet in the shared portal set.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.PortalEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PortalCommand {

	public static boolean portalCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("portal")) {
				if (p.hasPermission("peffect.use.portal")) {
					if (!CheckEffect.isEffectPlaying(p)) {
						// Reached only when CheckEffect reports nothing playing; a name that is
						// still in the portal set then gets the "already playing" reply instead of
						// a second start.
						if (!PortalEffect.portal.contains(p.getName())) {
							PortalEffect.portal.add(p.getName());
							RPE.getPlugin().getPortal().playPortal(p);
							p.sendMessage(RPE.getPlugin().prefix + " Now playing portal effect!");
						} else {
							p.sendMessage(RPE.getPlugin().prefix + " Portal effect already playing!");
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

/*
 * Stops particle effects for a player by removing the player's name from the static name
 * collections that the effect classes expose. The first argument must be stop and the player needs
 * peffect.use.stop. The second argument picks one effect by name, ignoring case, or all to clear
 * every collection at once. Removing a name that is not present changes nothing, so stopping an
 * effect that is not running still reports that it was stopped.
 */
package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.BlockEffect;
import me.dalvoro.rageparticleeffects.CloudEffect;
import me.dalvoro.rageparticleeffects.ExplosionEffect;
import me.dalvoro.rageparticleeffects.Fire_Work;
import me.dalvoro.rageparticleeffects.FlameEffect;
import me.dalvoro.rageparticleeffects.HeartEffect;
import me.dalvoro.rageparticleeffects.NoteEffect;
import me.dalvoro.rageparticleeffects.PortalEffect;
import me.dalvoro.rageparticleeffects.PotionEffect;
import me.dalvoro.rageparticleeffects.RPE;
import me.dalvoro.rageparticleeffects.ReddustEffect;
import me.dalvoro.rageparticleeffects.SmokeEffect;
import me.dalvoro.rageparticleeffects.SplashEffect;
import me.dalvoro.rageparticleeffects.VillagerEffect;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StopCommand {
	
	public static boolean stopCommand(CommandSender sender, String[]args){
		if (!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("stop")){
				if (p.hasPermission("peffect.use.stop")){
					// With only the subcommand given, a usage hint is sent and args[1] is never
					// read.
					if (args.length == 1){
						p.sendMessage(RPE.getPlugin().prefix + " Not enough arguments usage: '/peffect stop <effect>'");
					}else if (args[1].equalsIgnoreCase("flame")){
						FlameEffect.flame.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Flame effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("all")){
						FlameEffect.flame.remove(p.getName());
						PortalEffect.portal.remove(p.getName());
						HeartEffect.heart.remove(p.getName());
						ReddustEffect.reddust.remove(p.getName());
						BlockEffect.block.remove(p.getName());
						// The villager effects keep two separate collections, angry and happy, and
						// both are cleared in this list.
						VillagerEffect.angry.remove(p.getName());
						Fire_Work.firework.remove(p.getName());
						VillagerEffect.happy.remove(p.getName());
						SmokeEffect.smoke.remove(p.getName());
						ExplosionEffect.explosion.remove(p.getName());
						CloudEffect.cloud.remove(p.getName());
						PotionEffect.potion.remove(p.getName());
						NoteEffect.note.remove(p.getName());
						SplashEffect.splash.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " All effects have been stopped!");
					}else if (args[1].equalsIgnoreCase("portal")){
						PortalEffect.portal.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Portal effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("heart")){
						HeartEffect.heart.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Heart effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("reddust")){
						ReddustEffect.reddust.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Reddust effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("block")){
						// The block and angryvillager branches send the message before removing
						// the name. The outcome is the same, since the removal does not depend on
						// the message.
						p.sendMessage(RPE.getPlugin().prefix + " Block effect has been stopped!");
						BlockEffect.block.remove(p.getName());
					}else if (args[1].equalsIgnoreCase("angryvillager")){
						p.sendMessage(RPE.getPlugin().prefix + " AngryVillager effect has been stopped!");
						VillagerEffect.angry.remove(p.getName());
					}else if (args[1].equalsIgnoreCase("firework")){
						Fire_Work.firework.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Firework effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("happyvillager")){
						VillagerEffect.happy.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " HappyVillager effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("smoke")){
						SmokeEffect.smoke.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Smoke effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("explosion")){
						ExplosionEffect.explosion.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Explosion effect stopped!");
					}else if (args[1].equalsIgnoreCase("cloud")){
						CloudEffect.cloud.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Cloud effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("potion")){
						PotionEffect.potion.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Potion effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("note")){
						NoteEffect.note.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Note effect has been stopped!");
					}else if (args[1].equalsIgnoreCase("splash")){
						SplashEffect.splash.remove(p.getName());
						p.sendMessage(RPE.getPlugin().prefix + " Splash effect has been stopped!");
					}
				}else if (!p.hasPermission("peffect.use.stop")){
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
}

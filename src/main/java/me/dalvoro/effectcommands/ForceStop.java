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

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ForceStop {

	
	public static boolean forceStop(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("forcestop")){
				if(p.hasPermission("peffect.use.admin")){
					// After this, the block task scheduled by BlockCommand finds its player's name
					// gone on its next run and cancels itself, and CheckCommand reports Off for
					// everyone.
					FlameEffect.flame.clear();
					HeartEffect.heart.clear();
					BlockEffect.block.clear();
					PortalEffect.portal.clear();
					Fire_Work.firework.clear();
					ReddustEffect.reddust.clear();
					SmokeEffect.smoke.clear();
					ExplosionEffect.explosion.clear();
					CloudEffect.cloud.clear();
					PotionEffect.potion.clear();
					VillagerEffect.happy.clear();
					VillagerEffect.angry.clear();
					NoteEffect.note.clear();
					SplashEffect.splash.clear();
					// The broadcast reaches every online player; sender.getName() is the admin's
					// name, since the sender is a Player on this path.
					Bukkit.broadcastMessage(RPE.getPlugin().prefix + " All particle effects have been stopped by: " + sender.getName());
				}else{
					p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
				}
			}
		}
		return true;
	}
}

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
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CheckCommand {

	public static boolean checkCommand(CommandSender sender, String[] args){
		if(!(sender instanceof Player)){
			sender.sendMessage("Must be a player to use commands");
		}else{
			Player p = (Player)sender;
			if(args[0].equalsIgnoreCase("check")){
				// Without peffect.use.admin, nothing is sent.
				if(p.hasPermission("peffect.use.admin")){
					// Only a missing name is reported; arguments after the name are ignored.
					if(args.length == 1){
						p.sendMessage(RPE.getPlugin().prefix + " Not enough arguments! Usage: /peffect check <player name>");
						return true;
					}
					// Bukkit.getPlayer looks only at online players and may return a player whose
					// name merely starts with the argument. A null here therefore also covers
					// offline players.
					Player pl = Bukkit.getPlayer(args[1]); 
					if(pl == null){
						p.sendMessage(RPE.getPlugin().prefix + " Player not found!");
					}else{
						// An exact, case-insensitive match is required: if abc resolves to a
						// player named abcdef, the comparison fails and the admin gets no reply.
						if(args[1].equalsIgnoreCase(pl.getName())){
							if(p.hasPermission("peffect.use.admin")){
								p.sendMessage(ChatColor.GOLD + "__________" + ChatColor.GRAY + "[" + pl.getName() + "]" + ChatColor.GOLD + "__________");
								// Each line below follows the same rule: On when the target's name
								// is in that effect's collection, Off otherwise. Membership is by
								// name string, so the result follows the name rather than the
								// Player object.
								if(CloudEffect.cloud.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Cloud Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Cloud Effect: " + ChatColor.RED + "Off");
								}
								if(HeartEffect.heart.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Heart Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Heart Effect: " + ChatColor.RED + "Off");
								}
								if(SmokeEffect.smoke.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Smoke Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Smoke Effect: " + ChatColor.RED + "Off");
								}
								if(ExplosionEffect.explosion.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Explosion Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Explosion Effect: " + ChatColor.RED + "Off");
								}
								if(Fire_Work.firework.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Firework Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Firework Effect: " + ChatColor.RED + "Off");
								}
								if(FlameEffect.flame.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Flame Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Flame Effect: " + ChatColor.RED + "Off");
								}
								if(ReddustEffect.reddust.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Reddust Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Reddust Effect: " + ChatColor.RED + "Off");
								}
								// This line only shows that a block effect runs, not which
								// material was chosen; the material is held only by the task
								// BlockCommand scheduled.
								if(BlockEffect.block.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Block Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Block Effect: " + ChatColor.RED + "Off");
								}
								if(PotionEffect.potion.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Potion Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Potion Effect: " + ChatColor.RED + "Off");
								}
								if(PortalEffect.portal.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Portal Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Portal Effect: " + ChatColor.RED + "Off");
								}
								// The happy and angry villager effects keep separate collections
								// in VillagerEffect, so each gets its own line.
								if(VillagerEffect.happy.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "HappyVillager Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "HappyVillager Effect: " + ChatColor.RED + "Off");
								}
								if(VillagerEffect.angry.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "AngryVillager Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "AngryVillager Effect: " + ChatColor.RED + "Off");
								}
								if(NoteEffect.note.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Note Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Note Effect: " + ChatColor.RED + "Off");
								}
								if(SplashEffect.splash.contains(pl.getName()) == true){
									p.sendMessage(ChatColor.AQUA + "Splash Effect: " + ChatColor.GREEN + "On");
								}else{
									p.sendMessage(ChatColor.AQUA + "Splash Effect: " + ChatColor.RED + "Off");
								}
							}else{
								p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
							}
						}
					}
				}
			}
		}
		// Every branch returns true, including player not found and a name mismatch.
		return true;
	}
	
}

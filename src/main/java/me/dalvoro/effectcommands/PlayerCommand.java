/*
 * Lets an admin start or stop particle effects on another online player. Input is handled only
 * with exactly three arguments: "player" or "stopplayer", a player name, and an effect name. Both
 * modes resolve the target through Bukkit and then work on the static per-effect name sets that
 * the effect classes expose. Starting calls the effect object's play method and adds the name,
 * while stopping only removes the name. Unlike the self-service commands, neither mode consults
 * CheckEffect, so a target who already has another effect is not refused here.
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

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class PlayerCommand {

	/**
	 * Returns true on every path. The only replies to bad input are the console refusal and
	 * "Player not found"; a wrong argument count, a missing permission, a name mismatch, an
	 * unknown effect name or an effect already in the target's set all end with no message.
	 */
	public static boolean playerCommand(CommandSender sender, String[] args) {
		// Defining player.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			// Any other count falls through to return true with no reply; for example, "/peffect
			// player Steve" has two arguments and does nothing.
			if (args.length == 3) {
				if (args[0].equalsIgnoreCase("player")) {
					// Without peffect.use.admin there is no reply.
					if (p.hasPermission("peffect.use.admin")) {
						if (!(args.length == 1 | args.length == 2)) {
							// Bukkit.getPlayer looks only among online players, so an offline name
							// yields null and the "Player not found" reply.
							Player target = Bukkit.getPlayer(args[1]);

							// A null lookup returns at once with a reply, before args[1] is
							// compared, so target.getName() below is never called on null.
							if (target == null) {
								p.sendMessage(RPE.getPlugin().prefix + " Player not found!");
								return true;
							}

							// Proceeds only when the typed name equals the resolved player's name,
							// ignoring case. If the lookup returned a player whose name differs,
							// for example through a partial match, nothing happens and no message
							// is sent.
							if (args[1].equalsIgnoreCase(target.getName()) && target != null) {
								// Each branch compares args[2] ignoring case and does nothing if
								// the target's name is already in that effect's set, so a repeated
								// command neither restarts the effect nor replies. There is no
								// block branch here, and an unknown effect name falls off the end
								// of the chain with no reply.
								if (args[2].equalsIgnoreCase("flame")) {
									if (!FlameEffect.flame.contains(target.getName())) {
										RPE.getPlugin().getFlame().playFlame(target);
										// Adding the name marks the effect as running for this
										// target; the contains check above and the matching
										// stopplayer branch both act on this set.
										FlameEffect.flame.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing flame effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("portal")) {
									if (!PortalEffect.portal.contains(target.getName())) {
										RPE.getPlugin().getPortal().playPortal(target);
										PortalEffect.portal.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing portal effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("potion")) {
									if (!PotionEffect.potion.contains(target.getName())) {
										RPE.getPlugin().getPotion().playPotion(target);
										PotionEffect.potion.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing potion effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("happyvillager")) {
									// Both villager variants come from one VillagerEffect object,
									// but each has its own set, happy or angry.
									if (!VillagerEffect.happy.contains(target.getName())) {
										RPE.getPlugin().getVillager().playHappyVillager(target);
										VillagerEffect.happy.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing happy villager effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("angryvillager")) {
									if (!VillagerEffect.angry.contains(target.getName())) {
										RPE.getPlugin().getVillager().playAngryVillager(target);
										VillagerEffect.angry.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing angry villager eff on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("cloud")) {
									if (!CloudEffect.cloud.contains(target.getName())) {
										RPE.getPlugin().getCloud().playCloud(target);
										CloudEffect.cloud.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing cloud effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("explosion")) {
									if (!ExplosionEffect.explosion.contains(target.getName())) {
										ExplosionEffect.explosion.add(target.getName());
										RPE.getPlugin().getExplosion().playExplosion(target);
										p.sendMessage(RPE.getPlugin().prefix + " Playing explosion effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("firework")) {
									if (!Fire_Work.firework.contains(target.getName())) {
										RPE.getPlugin().getFirework().playFirework(target);
										Fire_Work.firework.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing firework effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("heart")) {
									// This uses the same static HeartEffect.heart set as
									// HeartCommand, so starting the effect here makes the target's
									// name present in that set for both commands.
									if (!HeartEffect.heart.contains(target.getName())) {
										RPE.getPlugin().getHeart().playHeart(target);
										HeartEffect.heart.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing heart effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("reddust")) {
									if (!ReddustEffect.reddust.contains(target.getName())) {
										RPE.getPlugin().getReddust().playReddust(target);
										ReddustEffect.reddust.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing reddust effect on: "
												+ target.getName());
									}

								} else if (args[2].equalsIgnoreCase("smoke")) {
									if (!SmokeEffect.smoke.contains(target.getName())) {
										RPE.getPlugin().getSmoke().playSmoke(target);
										SmokeEffect.smoke.add(target.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Playing smoke effect on: "
												+ target.getName());
									}
								} else if (args[2].equalsIgnoreCase("note")) {
									// Shares NoteEffect.note with NoteCommand; a target whose name
									// is already there gets nothing from either command.
									if (!NoteEffect.note.contains(target.getName())) {
										RPE.getPlugin().getNote().playNote(target);
										NoteEffect.note.add(target.getName());
										p.sendMessage(
												RPE.getPlugin().prefix + " Playing note effect on: " + target.getName());
									}
								} else if (args[2].equalsIgnoreCase("splash")) {
									if (!SplashEffect.splash.contains(target.getName())) {
										RPE.getPlugin().getSplash().playSplash(target);
										SplashEffect.splash.add(target.getName());
										p.sendMessage(
												RPE.getPlugin().prefix + " Playing splash effect on: " + target.getName());
									}
								}
							}
						} else {
							p.sendMessage(RPE.getPlugin().prefix
									+ " Not enough arguments! Usage: /peffect player <player> <effect>");
						}
					}

				} else if (args[0].equalsIgnoreCase("stopplayer")) {
					if (p.hasPermission("peffect.use.admin")) {
						if (!(args.length == 1 | args.length == 2)) {
							Player target = Bukkit.getPlayer(args[1]);
							
							if (target == null) {
								p.sendMessage(RPE.getPlugin().prefix + " Player not found!");
								return true;
							}

							if (args[1].equalsIgnoreCase(target.getName()) && target != null) {
								if (args[2].equalsIgnoreCase("flame")) {
									// Stopping is done only by removing the name from the effect's
									// set; no method on the effect object is called, and the
									// confirmation is sent whether or not the name was present.
									FlameEffect.flame.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped flame effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("portal")) {
									PortalEffect.portal.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped portal effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("potion")) {
									PotionEffect.potion.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped potion effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("happyvillager")) {
									VillagerEffect.happy.remove(target.getName());
									p.sendMessage(RPE.getPlugin().prefix + " Stopped happy villager effect on: "
											+ target.getName());
								} else if (args[2].equalsIgnoreCase("angryvillager")) {
									VillagerEffect.angry.remove(target.getName());
									p.sendMessage(RPE.getPlugin().prefix + " Stopped angry villager eff on: "
											+ target.getName());
								} else if (args[2].equalsIgnoreCase("cloud")) {
									CloudEffect.cloud.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped cloud effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("explosion")) {
									ExplosionEffect.explosion.remove(target.getName());
									p.sendMessage(RPE.getPlugin().prefix + " Stopped explosion effect on: "
											+ target.getName());
								} else if (args[2].equalsIgnoreCase("firework")) {
									Fire_Work.firework.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped firework effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("heart")) {
									HeartEffect.heart.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped heart effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("reddust")) {
									ReddustEffect.reddust.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped reddust effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("smoke")) {
									SmokeEffect.smoke.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped smoke effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("all")) {
									FlameEffect.flame.remove(target.getName());
									PortalEffect.portal.remove(target.getName());
									HeartEffect.heart.remove(target.getName());
									ReddustEffect.reddust.remove(target.getName());
									BlockEffect.block.remove(target.getName());
									VillagerEffect.angry.remove(target.getName());
									Fire_Work.firework.remove(target.getName());
									VillagerEffect.happy.remove(target.getName());
									SmokeEffect.smoke.remove(target.getName());
									ExplosionEffect.explosion.remove(target.getName());
									CloudEffect.cloud.remove(target.getName());
									PotionEffect.potion.remove(target.getName());
									// note and splash are cleared as well, so "all" covers every
									// effect that has a start branch above.
									NoteEffect.note.remove(target.getName());
									SplashEffect.splash.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " All effects stopped on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("block")) {
									BlockEffect.block.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped block effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("note")) {
									NoteEffect.note.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped note effect on: " + target.getName());
								} else if (args[2].equalsIgnoreCase("splash")) {
									SplashEffect.splash.remove(target.getName());
									p.sendMessage(
											RPE.getPlugin().prefix + " Stopped splash effect on: " + target.getName());
								}
							}
						} else {
							p.sendMessage(RPE.getPlugin().prefix
									+ " Not enough arguments! Usage: /peffect player <player> <effect>");
						}
				}
			}
		}
		}
		// Reached by every path except the two "Player not found" returns, which also return true.
		return true;
	}

}

package me.dalvoro.effectcommands;

import me.dalvoro.rageparticleeffects.BlockEffect;
import me.dalvoro.rageparticleeffects.CheckEffect;
import me.dalvoro.rageparticleeffects.RPE;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class BlockCommand {

	public static boolean blockCommand(CommandSender sender, String[] args) {
		if (!(sender instanceof Player)) {
			sender.sendMessage("Must be a player to use commands");
		} else {
			Player p = (Player) sender;
			if (args[0].equalsIgnoreCase("block")) {
				if (p.hasPermission("peffect.use.block")) {
					if (args.length == 0 || args.length == 1) {
						p.sendMessage(RPE.getPlugin().prefix
								+ " Usage: '/peffect block <blockname>'"
								+ " Example: /peffect block redstone_block");
						return true;
					}
					// Only exactly two arguments are handled; with three or more, nothing is sent
					// back.
					if (args.length == 2) {
						Material name = Material.matchMaterial(args[1]);
						if (name == null) {
							p.sendMessage(RPE.getPlugin().prefix
									+ " Unknown material. Example usage: '/peffect block redstone_block'");
							return true;
						} else {
							// The argument must equal the enum name ignoring case: redstone_block
							// matches REDSTONE_BLOCK and goes on, while another spelling that
							// matchMaterial still resolves gets no reply.
							if (args[1].equalsIgnoreCase(name.toString()) && p.hasPermission("peffect.use.block")) {
								if (name.isBlock()) {
									if (CheckEffect.isEffectPlaying(p) == true) {
										p.sendMessage(RPE.getPlugin().prefix + " An effect is already playing!");
										return true;
									}
									if(BlockEffect.block.contains(p.getName()) == true){
										p.sendMessage(RPE.getPlugin().prefix + " Already playing a block effect!");
										return true;
									}else{
										BlockEffect.block.add(p.getName());
										p.sendMessage(RPE.getPlugin().prefix + " Now playing block effect!");
										// With a delay of 0 the task starts on the next tick and
										// repeats every block-effect-interval ticks; a value of 20
										// gives once a second at 20 ticks per second. The interval
										// is read only once, here, and each run cancels the task
										// when the name is no longer in BlockEffect.block.
										new BukkitRunnable() {
											public void run() {
												if (BlockEffect.block.contains(p.getName()) == true) {
													p.getWorld().playEffect(p.getLocation(), Effect.STEP_SOUND, Material.matchMaterial(name.toString()));
												} else {
													this.cancel();
												}
											}
										}.runTaskTimer(RPE.getPlugin(), 0L, RPE.getPlugin().getConfig().getLong("block-effect-interval"));
									}
								} else {
									p.sendMessage(RPE.getPlugin().prefix + " Not a block.");
									return true;
								}
							}
						}
					}
				} else {
					return true;
				}
			}
		}
		return true;
	}
	
}

/*
 * Routes the /peffect command to subcommand handlers by argument count alone. onCommand rejects
 * non-player senders, ignores other command names and requires the peffect.use permission. It then
 * passes the sender and the unchanged argument array to every handler in the group for that count,
 * with groups for one, two and three arguments. Picking the actual subcommand is left to each
 * handler, and every path reports success to Bukkit.
 */
package me.dalvoro.rageparticleeffects;

import me.dalvoro.effectcommands.AdminCommand;
import me.dalvoro.effectcommands.AngryVillagerCommand;
import me.dalvoro.effectcommands.BlockCommand;
import me.dalvoro.effectcommands.CheckCommand;
import me.dalvoro.effectcommands.CloudCommand;
import me.dalvoro.effectcommands.ConfigCommands;
import me.dalvoro.effectcommands.ExplosionCommand;
import me.dalvoro.effectcommands.FireworkCommand;
import me.dalvoro.effectcommands.FlameCommand;
import me.dalvoro.effectcommands.ForceStop;
import me.dalvoro.effectcommands.HappyVillagerCommand;
import me.dalvoro.effectcommands.HeartCommand;
import me.dalvoro.effectcommands.HelpCommand;
import me.dalvoro.effectcommands.ListCommand;
import me.dalvoro.effectcommands.MenuCommand;
import me.dalvoro.effectcommands.NoteCommand;
import me.dalvoro.effectcommands.PlayerCommand;
import me.dalvoro.effectcommands.PortalCommand;
import me.dalvoro.effectcommands.PotionCommand;
import me.dalvoro.effectcommands.ReddustCommand;
import me.dalvoro.effectcommands.SmokeCommand;
import me.dalvoro.effectcommands.SplashCommand;
import me.dalvoro.effectcommands.StopCommand;
import me.dalvoro.effectcommands.ToolCommand;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class RPECommands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Console and other non-player senders stop here, so every handler below is reached only
		// by a player.
		if(!(sender instanceof Player)){
			sender.sendMessage(RPE.getPlugin().prefix + " Must be a player to use commands!");
			return true;
		}
		Player p = (Player) sender;
		// Any other command routed to this executor falls through with no message and still
		// returns true.
		if(cmd.getName().equalsIgnoreCase("peffect")){
			if(p.hasPermission("peffect.use")){
				// Zero arguments only prints a hint; four or more arguments match no branch and
				// get no reply at all.
				if(args.length == 0){
					p.sendMessage(RPE.getPlugin().prefix + " Not enough arguments type '/peffect help' for a list of commands!");
				}else if(args.length == 1){
					// All twenty-one one-argument handlers run in this order on the same args,
					// e.g. '/peffect help' reaches every call; nothing here matches args[0], so a
					// new subcommand needs its call added here, and any handler answering the same
					// word will also act.
					HelpCommand.helpCommand(sender, args);
					FlameCommand.flameCommand(sender, args);
					PortalCommand.portalCommand(sender, args);
					HeartCommand.heartCommand(sender, args);
					MenuCommand.menuCommand(sender, args);
					ListCommand.listCommand(sender, args);
					ReddustCommand.reddustCommand(sender, args);
					ToolCommand.removetoolCommand(sender, args);
					ToolCommand.toolCommand(sender, args);
					FireworkCommand.fireworkCommand(sender, args);
					AngryVillagerCommand.angryVillagerCommand(sender, args);
					HappyVillagerCommand.happyVillagerCommand(sender, args);
					ForceStop.forceStop(sender, args);
					AdminCommand.adminCommand(sender, args);
					SmokeCommand.smokeCommand(sender, args);
					ExplosionCommand.explosionCommand(sender, args);
					CloudCommand.cloudCommand(sender, args);
					PotionCommand.potionCommand(sender, args);
					NoteCommand.noteCommand(sender, args);
					SplashCommand.splashCommand(sender, args);
					ConfigCommands.reloadConfigCommand(sender, args);
				}else if(args.length == 2){
					// Two-argument input always reaches all three of check, stop and block, in
					// that order.
					CheckCommand.checkCommand(sender, args);
					StopCommand.stopCommand(sender, args);
					BlockCommand.blockCommand(sender, args);
				}else if(args.length == 3){
					// Exactly three arguments go only to PlayerCommand.
					PlayerCommand.playerCommand(sender, args);
				}
			}else{
				p.sendMessage(RPE.getPlugin().prefix + " You do not have permission to use this command!");
			}
		}
		// Returning true on every path keeps Bukkit from printing the command's usage text, so all
		// feedback must come from the messages above or from the handlers.
		return true;
	}
}

/*
 * Repeatedly plays a potion-break effect at a player's location while the name stays in the static
 * potion list, cancelling its timer once it is removed.
 */
package me.dalvoro.rageparticleeffects;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class PotionEffect {

	public static List<String> potion = new ArrayList<String>();

	public void playPotion(final Player p){
		new BukkitRunnable() {

			@Override
			public void run() {
				if(potion.contains(p.getName())){
					// World.playEffect shows this to players near the location, not only to p.
					p.getWorld().playEffect(p.getLocation(), Effect.POTION_BREAK, 0);
				}else{
					this.cancel();
				}

			}

		}.runTaskTimer(RPE.getPlugin(), 0, RPE.getPlugin().getConfig().getLong("potion-effect-interval"));
	}
}

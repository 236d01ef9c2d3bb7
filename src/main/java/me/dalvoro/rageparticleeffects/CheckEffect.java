/*
 * Decides whether a player already has a looping effect running, so callers can refuse a second
 * one when only one effect at a time is allowed.
 */
package me.dalvoro.rageparticleeffects;

import org.bukkit.entity.Player;

public class CheckEffect {
	public static boolean isEffectPlaying(Player p) {
		if (RPE.getPlugin().getConfig().getBoolean("one-effect")) {
			// A player counts as busy when the name is in any of these fourteen lists, both
			// VillagerEffect lists included; a new effect type must add its list here to be
			// counted.
			if (SplashEffect.splash.contains(p.getName())
					|| CloudEffect.cloud.contains(p.getName())
					|| VillagerEffect.angry.contains(p.getName())
					|| FlameEffect.flame.contains(p.getName())
					|| ExplosionEffect.explosion.contains(p.getName())
					|| Fire_Work.firework.contains(p.getName())
					|| BlockEffect.block.contains(p.getName())
					|| HeartEffect.heart.contains(p.getName())
					|| NoteEffect.note.contains(p.getName())
					|| PotionEffect.potion.contains(p.getName())
					|| PortalEffect.portal.contains(p.getName())
					|| ReddustEffect.reddust.contains(p.getName())
					|| VillagerEffect.happy.contains(p.getName())
					|| SmokeEffect.smoke.contains(p.getName())) {
				return true;
			} else {
				return false;
			}
		}
		// Without the one-effect limit, nothing counts as already playing
		return false;
	}
}

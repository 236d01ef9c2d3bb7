/*
 * Handles three player events for the particle plugin. On quit it removes the player's name from
 * every static effect list, so repeating effect tasks that check those lists stop on their next
 * run. A left click with an item whose meta equals the plugin's tmeta opens the plugin's menu
 * inventory, but only for players with both the tool and menu permissions. Clicks inside that menu
 * are cancelled and, depending on the clicked item's display name, become peffect commands run as
 * the clicking player or close the menu.
 */
package me.dalvoro.rageparticleeffects;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class RPEListener implements Listener {
 
    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        Player p = event.getPlayer();
        // Both log lines are written on every quit, whether or not the player had any effect
        // running.
        RPE.getPlugin().log.info("[RPE] Removing player from memory...");
        // Membership is keyed by player name, not by the Player object. List.remove drops only the
        // first match, so a name added twice to one list would leave one copy behind.
        if (FlameEffect.flame.contains(p.getName())) {
            FlameEffect.flame.remove(p.getName());
        }
        if (PortalEffect.portal.contains(p.getName())) {
            PortalEffect.portal.remove(p.getName());
        }
        if (HeartEffect.heart.contains(p.getName())) {
            HeartEffect.heart.remove(p.getName());
        }
        // Once the name is gone, the reddust and smoke tasks call cancel() on their next scheduled
        // run instead of sending particles.
        if (ReddustEffect.reddust.contains(p.getName())) {
            ReddustEffect.reddust.remove(p.getName());
        }
        if (BlockEffect.block.contains(p.getName())) {
            BlockEffect.block.remove(p.getName());
        }
        if (VillagerEffect.angry.contains(p.getName())) {
            VillagerEffect.angry.remove(p.getName());
        }
        if (Fire_Work.firework.contains(p.getName())) {
            Fire_Work.firework.remove(p.getName());
        }
        if (SmokeEffect.smoke.contains(p.getName())) {
            SmokeEffect.smoke.remove(p.getName());
        }
        if (CloudEffect.cloud.contains(p.getName())) {
            CloudEffect.cloud.remove(p.getName());
        }
        if (PotionEffect.potion.contains(p.getName())) {
            PotionEffect.potion.remove(p.getName());
        }
        if (VillagerEffect.happy.contains(p.getName())) {
            VillagerEffect.happy.remove(p.getName());
        }
        if (ExplosionEffect.explosion.contains(p.getName())) {
            ExplosionEffect.explosion.remove(p.getName());
        }
        if (NoteEffect.note.contains(p.getName())) {
            NoteEffect.note.remove(p.getName());
        }
        if (SplashEffect.splash.contains(p.getName())) {
            SplashEffect.splash.remove(p.getName());
        }
        RPE.getPlugin().log.info("[RPE] Done.");
    }
 
    @SuppressWarnings("deprecation")
    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
 
        // getItemInHand is deprecated in this API, hence the suppression. The hasItemMeta check
        // keeps the getItemMeta calls below from running on an item with no meta.
        if(p.getItemInHand() != null && p.getItemInHand().hasItemMeta()) {
            // Java binds && tighter than ||, so the inner test reads (display names match and
            // LEFT_CLICK_AIR) or LEFT_CLICK_BLOCK. With meta equal to tmeta, a left click on a
            // block passes without the separate name check, and a left click in the air needs the
            // names to match. Right clicks and physical actions never pass. Objects.equals lets
            // either display name be null.
            if(p.getItemInHand().getItemMeta().equals(RPE.getPlugin().tmeta)&&
            		(Objects.equals(p.getItemInHand().getItemMeta().getDisplayName(), RPE.getPlugin().tmeta.getDisplayName()) &&
            		event.getAction() == Action.LEFT_CLICK_AIR||event.getAction() == Action.LEFT_CLICK_BLOCK)) {
            	// Both permissions are required. A player with only one gets no menu, and the
            	// event is not cancelled, so the normal left click goes through.
            	if(p.hasPermission("peffect.use.tool")&&p.hasPermission("peffect.use.menu")) {
                    // Cancelling stops the left click from acting on the world before the menu
                    // opens.
                    event.setCancelled(true);
                    p.openInventory(RPE.getPlugin().menu);
                }
            }
        }
 
    }
 
    @EventHandler
    public void onInvClick(InventoryClickEvent event) {
        // getWhoClicked returns a HumanEntity; the cast assumes the clicker is a player.
        Player player = (Player)event.getWhoClicked();
        // The stack in the clicked slot, which can be null and is null-checked below.
        ItemStack clicked = event.getCurrentItem();
        Inventory inventory = event.getInventory();
 
        // The menu is recognised by its title alone, so any inventory sharing the menu's name gets
        // the same handling.
        if (inventory.getName().equals(RPE.getPlugin().menu.getName())) {
        	// Cancelling every click in the menu keeps players from taking or moving its icons,
        	// even when the clicked slot is empty or unnamed.
        	event.setCancelled(true);
            if (clicked != null && clicked.hasItemMeta() && clicked.getItemMeta().hasDisplayName()) {
 
                // Matching uses equalsIgnoreCase on the full display name, including its leading
                // formatting code. An icon whose name matches no branch only gets the cancel
                // above. Case is ignored, so a name reading "FLAME EFFECT" after the same prefix
                // still matches here.
                if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Flame Effect")) {
                    event.setCancelled(true);
                    // dispatchCommand runs the command with the player as sender, so the peffect
                    // command's own checks see this player exactly as if they had typed it.
                    Bukkit.dispatchCommand(player, "peffect flame");
                } 
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Portal Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect portal");
                } 
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Heart Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect heart");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a74Close menu")) {
                    event.setCancelled(true);
                    // This is the one branch that runs no command.
                    player.closeInventory();
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Reddust Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect reddust");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79AngryVillager Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect angryvillager");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Firework Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect firework");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a74Stop All Effects")) {
                    event.setCancelled(true);
                    // Passes the two-word argument "stop all" to peffect.
                    Bukkit.dispatchCommand(player, "peffect stop all");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79HappyVillager Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect happyvillager");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Smoke Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect smoke");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Explosion Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect explosion");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Cloud Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect cloud");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Potion Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect potion");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Note Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect note");
                }
                else if (clicked.getItemMeta().getDisplayName().equalsIgnoreCase("\u00a79Splash Effect")) {
                    event.setCancelled(true);
                    Bukkit.dispatchCommand(player, "peffect splash");
                }
            }
        }
    }
}

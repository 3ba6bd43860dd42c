/*
 * Catches void damage to players: if the saved spawn's world is loaded, the damage is cancelled
 * and the player is moved to the spawn coordinates, with an optional configured message. Other
 * entities and damage causes pass through untouched.
 */
package me.jalvotia.main.Events;

import me.jalvotia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class VoidFall implements Listener {

	private Main get;

	public VoidFall(Main plugin) {
		this.get = plugin;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onPlayerVoid(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player)
			if (event.getCause() == EntityDamageEvent.DamageCause.VOID) {
				Player player = (Player) event.getEntity();
				World w = Bukkit.getWorld(Main.WorldLoccfg.getString("world", ""));
				// With no spawn set, or its world not loaded, the player takes void damage as usual.
				if (w == null) return;
				// Cancelled before the teleport so this void hit deals no damage.
				event.setCancelled(true);
				double x = Main.WorldLoccfg.getDouble("x");
				double y = Main.WorldLoccfg.getDouble("y");
				double z = Main.WorldLoccfg.getDouble("z");
				// Only x, y and z are read, so the player arrives facing yaw 0 and pitch 0 rather
				// than the stored direction.
				player.teleport(new Location(w, x, y, z));
				// When VoidMessage is false or missing, getBoolean returns false and the teleport
				// is silent.
				if (get.getConfig().getBoolean("VoidMessage")) {
					String Message = ChatColor.translateAlternateColorCodes('&',
							get.Prefix + " " + get.getConfig().getString("VoidTPMSG"));
					player.sendMessage(Message);
				}

			}
	}
}

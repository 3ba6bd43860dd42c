/*
 * Stops players without the jalvotia.syntax permission from running namespaced commands before the
 * server handles them, and replies with the configured Syntax message after the plugin prefix.
 */
package me.jalvotia.main.Events;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class Syntax implements Listener {

		private Main get;

		public Syntax(Main plugin) {
			this.get = plugin;
		}

		@EventHandler
	    public void onCommand(PlayerCommandPreprocessEvent e) {
	        Player player = e.getPlayer();
	        // Holders of jalvotia.syntax skip the check entirely.
	        if (!player.hasPermission("jalvotia.syntax")) {
	            // Block namespaced commands such as /plugin:command
	            if (e.getMessage().split(" ")[0].contains(":")) {
	                // Cancelling at preprocess keeps the command from reaching any handler:
	                // '/bukkit:plugins list' splits to '/bukkit:plugins', which contains ':' and
	                // is cancelled, while '/plugins' passes.
	                e.setCancelled(true);
	                // %player% in the Syntax text becomes the sender's name.
	                e.getPlayer().sendMessage(get.Prefix + " "	+ ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("Syntax").replaceAll("%player%", player.getName())));
	            }
	        }
	    }
		
}

/*
 * Replaces the server-list description with the configured ROW1 and ROW2 joined by a newline, and
 * advertises the MaxPlayers value instead of the real limit.
 */
package me.jalvotia.main.Events;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.server.ServerListPingEvent;

public class ListMotd implements Listener {
	
	private Main get;

	public ListMotd(Main plugin) {
		this.get = plugin;
	}
	
	 @EventHandler
     public void onServerListPing(ServerListPingEvent event) {
		 // '&' colour codes are translated, and the config is read again on every ping.
		 event.setMotd(ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("ROW1") + "\n" + ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("ROW2"))));
		 event.setMaxPlayers(get.getConfig().getInt("MaxPlayers"));
     }

}

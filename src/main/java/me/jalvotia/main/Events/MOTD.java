/*
 * Sends each entry of the MOTD string list to a joining player as its own chat message, in list
 * order, with '&' colour codes translated and %player% replaced by the player's name.
 */
package me.jalvotia.main.Events;

import java.util.List;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class MOTD implements Listener {
	
	private Main get;

	public MOTD(Main plugin) {
		this.get = plugin;
	}
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent event) {
		
		Player player = event.getPlayer();
		
	      // An absent or empty MOTD list sends nothing.
	      List<String> Lines = Main.instance.getConfig().getStringList("MOTD");
	      for (String s : Lines) {
	   	    player.sendMessage(ChatColor.translateAlternateColorCodes('&', s).replace("%player%", player.getName()));
	      }
	      
	}

}

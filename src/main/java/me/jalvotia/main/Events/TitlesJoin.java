/*
 * Shows every joining player a title and subtitle through the Titles helper, both taken from
 * config with %player% replaced by the player's name and '&' colour codes translated.
 */
package me.jalvotia.main.Events;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import utils.Titles;

public class TitlesJoin implements Listener {
	
	private Main get;

	public TitlesJoin(Main plugin) {
		this.get = plugin;
	}
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();
		
		// FadeIn, Stay and FadeOut are read from config on each join and passed unchanged to both
		// calls, so title and subtitle share one timing.
		Titles.sendTitle(p, get.getConfig().getInt("FadeIn"), get.getConfig().getInt("Stay"), get.getConfig().getInt("FadeOut"), ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("Title").replaceAll("%player%", p.getName())));
        Titles.sendSubtitle(p, get.getConfig().getInt("FadeIn"), get.getConfig().getInt("Stay"), get.getConfig().getInt("FadeOut"), ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("Subtitle").replaceAll("%player%", p.getName())));
        
	}

}

package me.jalvotia.main.Events;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class UnknownCommand implements Listener {

	private Main get;

	public UnknownCommand(Main plugin) {
		this.get = plugin;
	}

	@EventHandler
	public void onCommand(PlayerCommandPreprocessEvent e) {
		// A command that Syntax has cancelled already gets no second reply. The server's help map
		// holds a topic for every command it knows.
		if (!e.isCancelled() && get.getServer().getHelpMap().getHelpTopic(e.getMessage().split(" ")[0]) == null) {
			e.setCancelled(true);
			e.getPlayer().sendMessage(get.Prefix + " " + ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("UnknownCommand")));
		}
	}

}

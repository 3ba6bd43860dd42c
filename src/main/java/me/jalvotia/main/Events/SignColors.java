/*
 * Rewrites each line of a newly written sign in place, turning '&' colour codes into section-sign
 * codes.
 */
package me.jalvotia.main.Events;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;

public class SignColors implements Listener {

	@EventHandler
	public void onSignChange(SignChangeEvent event) {
		for (int i = 0; i < event.getLines().length; i++) {
			event.setLine(i, ChatColor.translateAlternateColorCodes('&', event.getLine(i)));
		}
	}

}

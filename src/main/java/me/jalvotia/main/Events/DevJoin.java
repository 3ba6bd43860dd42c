/*
 * Greets two exact player names on join with a framed, colour-coded welcome block; players with
 * any other name get nothing from this listener.
 */
package me.jalvotia.main.Events;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class DevJoin implements Listener{

	@EventHandler
	public void onJoin(PlayerJoinEvent event) {
		Player p = event.getPlayer();

		// The comparison uses equals, so it is exact and case-sensitive, and a differently cased
		// name matches neither branch.
		if (p.getName().equals("ExampleDev")) {
			// Both branches send the same six lines in the same order and differ only in the title
			// on the greeting line.
			p.sendMessage("§8§m---------------------------");
			p.sendMessage("");
			p.sendMessage("§3Hallå §bMr.Developer§3.");
			p.sendMessage("§3Spawn§b+§3 är installerat, Välkommen!");
			p.sendMessage("");
			p.sendMessage("§8§m---------------------------");
		} else if (p.getName().equals("ExampleHelper")){
			p.sendMessage("§8§m---------------------------");
			p.sendMessage("");
			p.sendMessage("§3Hallå §bMr.Supporter§3.");
			p.sendMessage("§3Spawn§b+§3 är installerat, Välkommen!");
			p.sendMessage("");
			p.sendMessage("§8§m---------------------------");
		}

	}

}

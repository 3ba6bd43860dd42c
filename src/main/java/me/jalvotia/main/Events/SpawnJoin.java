package me.jalvotia.main.Events;

import me.jalvotia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SpawnJoin implements Listener{
	
	private Main get;

	public SpawnJoin(Main plugin) {
		this.get = plugin;
	}
	
	@EventHandler
	public void PlayerJoin(PlayerJoinEvent event) {
	      Player p = event.getPlayer();
	      
	      // Spawn is read from Main.WorldLoccfg on every join, so changes to that configuration
	      // apply to the next join.
	      World world = Bukkit.getWorld(Main.WorldLoccfg.getString("world", ""));
	      // No spawn is set yet, or its world is not loaded: the player stays where they are.
	      if (world == null) return;
	      double x = Main.WorldLoccfg.getDouble("x");
	      double y = Main.WorldLoccfg.getDouble("y");
	      double z = Main.WorldLoccfg.getDouble("z");
	      // Yaw and pitch are stored as doubles and narrowed to float for Location.
	      float yaw = (float)Main.WorldLoccfg.getDouble("yaw");
	      float pitch = (float)Main.WorldLoccfg.getDouble("pitch");

	      Location l = new Location(world, x, y, z, yaw, pitch);
	      

	      // Once a spawn is set, every player is teleported on every join, whether new or returning.
	      p.teleport(l);
	}

}

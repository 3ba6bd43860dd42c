/*
 * Takes the player's current location and writes it into the static WorldLoccfg shared through
 * Main, then saves it to the WorldLoc file. /spawn reads the same in-memory object. Feedback text
 * and titles come from the plugin config.
 */
package me.jalvotia.main.Commands;

import java.io.IOException;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /setspawn by storing the player's position, facing and world name in WorldLoc.yml. It
 * does the same work as "/jalvotia setspawn".
 */
public class setjoinspawn implements CommandExecutor {

    private Main get;

    public setjoinspawn(Main plugin) {
        this.get = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;

        // This is the same check as in /jalvotia setspawn, so either command needs
        // jalvotia.setspawn.
        if (player.hasPermission("jalvotia.setspawn")) {
            World world = player.getWorld();
            Location location = player.getLocation();
            double x = location.getX();
            double y = location.getY();
            double z = location.getZ();
            float yaw = location.getYaw();
            float pitch = location.getPitch();
            Main.WorldLoccfg.set("x", x);
            Main.WorldLoccfg.set("y", y);
            Main.WorldLoccfg.set("z", z);
            // Only the world's name is stored, so if that world is renamed or unloaded, /spawn
            // finds no world and does nothing.
            Main.WorldLoccfg.set("world", world.getName());
            Main.WorldLoccfg.set("yaw", yaw);
            Main.WorldLoccfg.set("pitch", pitch);
            try {
                // On failure the new values stay in the in-memory config, and the success message
                // and titles are skipped.
                Main.WorldLoccfg.save(Main.WorldLoc);
            } catch (IOException e) {
                player.sendMessage("§cThe spawn could not be saved: " + e.getMessage());
                return true;
            }
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("SetSpawn")));
            utils.Titles.sendTitle(player, 5, 10, 5, ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("SetSpawnTitle")));
            utils.Titles.sendSubtitle(player, 5, 10, 5, ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("SetSpawnSubtitle")));
        } else {
            // Prefix and perm are already color-translated strings from Main, so no translation is
            // applied here.
            player.sendMessage(get.Prefix + get.perm);
        }
        return true;
    }
}

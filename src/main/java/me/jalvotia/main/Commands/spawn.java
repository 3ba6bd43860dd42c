/*
 * Teleports the player to the point stored in Main's shared WorldLoccfg, which /setspawn and
 * /jalvotia setspawn fill. It then optionally announces the teleport, using texts and title
 * timings from the plugin config.
 */
package me.jalvotia.main.Commands;

import me.jalvotia.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class spawn implements CommandExecutor {

    private Main get;

    public spawn(Main plugin) {
        this.get = plugin;
    }
    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;
        // The world is looked up by its stored name, so that world must be loaded. Until a spawn
        // is set, or while its world is not loaded, the command does nothing.
        World world = Bukkit.getWorld(Main.WorldLoccfg.getString("world", ""));
        if (world == null) return true;
        // Missing keys read as 0, so a stored world with no coordinates sends the player to 0, 0,
        // 0 in that world.
        double x = Main.WorldLoccfg.getDouble("x");
        double y = Main.WorldLoccfg.getDouble("y");
        double z = Main.WorldLoccfg.getDouble("z");
        // Yaw and pitch were saved as floats but are read back as doubles and narrowed again for
        // the Location.
        float yaw = (float) Main.WorldLoccfg.getDouble("yaw");
        float pitch = (float) Main.WorldLoccfg.getDouble("pitch");
        Location l = new Location(world, x, y, z, yaw, pitch);
        player.teleport(l);

        // The chat line needs MessageOnSpawn. Titles also need MessageOnSpawnTitles, so titles
        // never appear without the chat line.
        if(get.getConfig().getBoolean("MessageOnSpawn")) {
            String Message = ChatColor.translateAlternateColorCodes('&', get.Prefix + get.getConfig().getString("TeleportMessage"));
            player.sendMessage(Message);
            if(get.getConfig().getBoolean("MessageOnSpawnTitles")) {
                String MessageTitle = ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("TeleportMessageTitle"));
                utils.Titles.sendTitle(player, get.getConfig().getInt("FadeIn"), get.getConfig().getInt("Stay"), get.getConfig().getInt("FadeOut"), MessageTitle);
                // This checks the same flag as the title, so the subtitle is sent exactly when the
                // title is.
                if(get.getConfig().getBoolean("MessageOnSpawnTitles")) {
                    String MessageSubtitle = ChatColor.translateAlternateColorCodes('&', get.getConfig().getString("TeleportMessageSubTitle"));
                    utils.Titles.sendSubtitle(player, get.getConfig().getInt("FadeIn"), get.getConfig().getInt("Stay"), get.getConfig().getInt("FadeOut"), MessageSubtitle);
                }
            }
        }
        return true;
    }
}

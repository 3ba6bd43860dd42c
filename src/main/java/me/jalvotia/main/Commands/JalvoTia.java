/*
 * Routes /jalvotia subcommands through nested checks on the first argument. The help and author
 * texts are string lists from the plugin config, sent line by line with & color codes translated.
 * setspawn writes six keys into Main's shared WorldLoccfg and saves it to Main.WorldLoc, the same
 * store /spawn reads. reload rereads config.yml through the plugin instance held here.
 */
package me.jalvotia.main.Commands;

import java.io.IOException;
import java.util.List;

import me.jalvotia.main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Handles /jalvotia. No arguments shows the help menu, and one argument selects setspawn, author
 * or reload. Any other count or word does nothing and still returns true, so Bukkit prints no
 * usage line.
 */
public class JalvoTia implements CommandExecutor {
    private Main configGetter;

    public JalvoTia(Main plugin) {
        this.configGetter = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String commandLabel, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            // Main.instance is the same object as configGetter once onEnable has run. A missing
            // HelpMenu key reads as an empty list, so nothing is sent.
            List<String> Lines = Main.instance.getConfig().getStringList("HelpMenu");
            for (String ss : Lines) {
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', ss));
            }
        }
        else if (args.length == 1){
            if (args[0].equalsIgnoreCase("setspawn")) {
                if (player.hasPermission("jalvotia.setspawn")) {
                    World world = player.getWorld();
                    Location location = player.getLocation();
                    double x = location.getX();
                    double y = location.getY();
                    double z = location.getZ();
                    float yaw = location.getYaw();
                    float pitch = location.getPitch();
                    // Each coordinate goes under its own top-level key. The world is kept by name,
                    // which /spawn later resolves with Bukkit.getWorld.
                    Main.WorldLoccfg.set("x", x);
                    Main.WorldLoccfg.set("y", y);
                    Main.WorldLoccfg.set("z", z);
                    Main.WorldLoccfg.set("world", world.getName());
                    Main.WorldLoccfg.set("yaw", yaw);
                    Main.WorldLoccfg.set("pitch", pitch);
                    try {
                        // When saving fails, the new values are already set in memory, so /spawn,
                        // which reads the same object, still uses the new point even though only
                        // the error is shown.
                        Main.WorldLoccfg.save(Main.WorldLoc);
                    } catch (IOException e) {
                        player.sendMessage("§cThe spawn could not be saved: " + e.getMessage());
                        return true;
                    }
                    player.sendMessage(ChatColor.translateAlternateColorCodes('&', configGetter.getConfig().getString("SetSpawn")));
                    // Timings are fixed at 5, 10 and 5 here, where /spawn passes the FadeIn, Stay
                    // and FadeOut config values in the same positions.
                    utils.Titles.sendTitle(player, 5, 10, 5, ChatColor.translateAlternateColorCodes('&', configGetter.getConfig().getString("SetSpawnTitle")));
                    utils.Titles.sendSubtitle(player, 5, 10, 5, ChatColor.translateAlternateColorCodes('&', configGetter.getConfig().getString("SetSpawnSubtitle")));
                }
                else {player.sendMessage(configGetter.Prefix + configGetter.perm);
                }
            }
            else if (args.length == 1){

                if (args[0].equalsIgnoreCase("author")) {
                    List<String> Lines = Main.instance.getConfig().getStringList("WhoDeveloped");
                    for(String s : Lines) {
                        player.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
                    }
                    return true;
                }
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (player.hasPermission("jalvotia.reload")) {
                            configGetter.reloadConfig();
                            // Prefix and perm were computed when Main was built, so this reload
                            // changes later getConfig lookups but not those two strings.
                            player.sendMessage(configGetter.Prefix + " " + ChatColor.translateAlternateColorCodes('&', configGetter.getConfig().getString("ReloadConfig")));
                            utils.Titles.sendTitle(player, 5, 10, 5, ChatColor.translateAlternateColorCodes('&', configGetter.getConfig().getString("ReloadConfigTitle")));
                            utils.Titles.sendSubtitle(player, 5, 10, 5, ChatColor.translateAlternateColorCodes('&', configGetter.getConfig().getString("ReloadConfigSubtitle")));
                        }else{
                            // Unlike the setspawn denial, this message has no prefix.
                            player.sendMessage(configGetter.perm);
                        }
                    }
                }
            }
        }
        return true;
    }
}

/*
 * Plugin entry point. On enable it publishes itself in the static instance, makes sure config.yml
 * exists and is loaded, registers the event listeners and the three command executors, and logs a
 * banner to the console. It also registers itself as a listener and plays the configured sound to
 * each joining player. The spawn store lives in two static fields, a File and the
 * YamlConfiguration loaded from it, which the command classes read and write directly.
 */
package me.jalvotia.main;

import java.io.File;
import java.io.IOException;

import me.jalvotia.main.Commands.JalvoTia;
import me.jalvotia.main.Commands.setjoinspawn;
import me.jalvotia.main.Commands.spawn;
import me.jalvotia.main.Events.DevJoin;
import me.jalvotia.main.Events.ListMotd;
import me.jalvotia.main.Events.MOTD;
import me.jalvotia.main.Events.SignColors;
import me.jalvotia.main.Events.SpawnJoin;
import me.jalvotia.main.Events.Syntax;
import me.jalvotia.main.Events.TitlesJoin;
import me.jalvotia.main.Events.UnknownCommand;
import me.jalvotia.main.Events.VoidFall;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {
    public static Main instance;
    /**
     * Field initializers run when the plugin object is built, before onEnable, so this sound name
     * is read once and reloadConfig does not change it.
     */
    String JoinSound = getConfig().getString("Sound");
    @Override
    public void onEnable() {
        instance = this;
        // saveDefaultConfig writes the bundled config.yml only when none exists, and reloadConfig
        // then reads it from disk.
        saveDefaultConfig();
        reloadConfig();
        registerEvents();
        registerCommands();
        // Main registers itself here so that its onJoin handler runs.
        Bukkit.getPluginManager().registerEvents(this, this);
        Bukkit.getServer().getConsoleSender().sendMessage("§8§m-----------------------------");
        Bukkit.getServer().getConsoleSender().sendMessage("");
        Bukkit.getServer().getConsoleSender().sendMessage("§3JalvoTia, Developed by, §bSampleAuthor");
        Bukkit.getServer().getConsoleSender().sendMessage("§3Status: §2Enabled.");
        Bukkit.getServer().getConsoleSender().sendMessage("");
        Bukkit.getServer().getConsoleSender().sendMessage("§8§m-----------------------------");
        // Creates an empty WorldLoc.yml on first start. An IOException here is dropped without any
        // message.
        if(!WorldLoc.exists()){
            try{
                WorldLoc.createNewFile();
            }catch (IOException e){
            }
        }
    }
    public static File WorldLoc = new File("plugins/JalvoTia", "WorldLoc.yml");
    /**
     * Loaded once when the class is initialized, before onEnable can create the file, so a missing
     * file gives an empty configuration. Nothing here reloads it later.
     */
    public static YamlConfiguration WorldLoccfg = YamlConfiguration.loadConfiguration(WorldLoc);

    @Override
    public void onDisable() {
        Bukkit.getServer().getConsoleSender().sendMessage("§8§m-----------------------------");
        Bukkit.getServer().getConsoleSender().sendMessage("");
        Bukkit.getServer().getConsoleSender().sendMessage("§3JalvoTia, Developed by, §bSampleAuthor");
        Bukkit.getServer().getConsoleSender().sendMessage("§3Status: §4Disabled...");
        Bukkit.getServer().getConsoleSender().sendMessage("");
        Bukkit.getServer().getConsoleSender().sendMessage("§8§m-----------------------------");
    }


    /**
     * Like JoinSound, Prefix and perm are fixed at construction, and the commands read them
     * directly.
     */
    public String Prefix = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Prefix"));

    public String perm = ChatColor.translateAlternateColorCodes('&', getConfig().getString("NoPermission"));

    private void registerCommands() {
        this.getCommand("setspawn").setExecutor(new setjoinspawn(this));
        this.getCommand("spawn").setExecutor(new spawn(this));
        this.getCommand("jalvotia").setExecutor(new JalvoTia(this));
    }

    private void registerEvents() {
        PluginManager pm = getServer().getPluginManager();
        pm.registerEvents(new TitlesJoin(this), this);
        pm.registerEvents(new VoidFall(this), this);
        pm.registerEvents(new Syntax(this), this);
        pm.registerEvents(new MOTD(this), this);
        pm.registerEvents(new ListMotd(this), this);
        pm.registerEvents(new SpawnJoin(this), this);
        pm.registerEvents(new SignColors(), this);
        pm.registerEvents(new UnknownCommand(this), this);
        pm.registerEvents(new DevJoin(), this);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        Player p = e.getPlayer();
        // Sound.valueOf needs the exact enum constant name, so an unknown name throws
        // IllegalArgumentException on every join. Volume is 10 and pitch is 1.
        p.playSound(p.getLocation(), Sound.valueOf(JoinSound), 10.0F, 1.0F);
    }
}

// Stand-in for the Bukkit API: a plug-in's main class. Its name, from plugin.yml, and its data folder
// plugins/NAME are known once this constructor has run, so field initializers may call getConfig().
package org.bukkit.plugin.java;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private final File dataFolder = new File("plugins", bundled("plugin.yml").getString("name"));
    private final File configFile = new File(dataFolder, "config.yml");
    private YamlConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return getServer().getPluginCommand(name);
    }

    public YamlConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    // Keys absent from the file on disk fall back to the bundled config.yml.
    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(configFile);
        config.setDefaults(bundled("config.yml"));
    }

    public void saveDefaultConfig() {
        if (!configFile.exists()) {
            dataFolder.mkdirs();
            try {
                Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private YamlConfiguration bundled(String name) {
        return YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/" + name), UTF_8));
    }
}

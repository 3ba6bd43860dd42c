// Stand-in for a Bukkit server, which no registry here serves: it loads the plug-in named by plugin.yml
// on the classpath as a server does, then plays the host's part from console lines on standard input.
package org.bukkit;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpMap;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final HelpMap helpMap = new HelpMap();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        Server server = start();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            server.handle(line);
        }
        server.stop();
    }

    // Reads plugin.yml, makes its commands, creates its main class and enables it.
    public static Server start() throws Exception {
        Server server = new Server();
        Bukkit.setServer(server);
        server.worlds.put("world", new World("world"));
        YamlConfiguration description = YamlConfiguration.loadConfiguration(
                new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml"), UTF_8));
        // Only the command names are read from plugin.yml; their aliases, permissions and usage,
        // which Bukkit applies, are ignored here.
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            server.commands.put(name.toString(), new PluginCommand());
            server.helpMap.addTopic(new HelpTopic("/" + name));
        }
        server.plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
        server.plugin.onEnable();
        return server;
    }

    public void stop() {
        plugin.onDisable();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public ConsoleCommandSender getConsoleSender() { return console; }
    public HelpMap getHelpMap() { return helpMap; }
    public World getWorld(String name) { return worlds.get(Objects.requireNonNull(name, "name")); }
    public PluginCommand getPluginCommand(String name) { return commands.get(name); }

    // One console action.
    public void handle(String line) {
        String[] words = line.trim().split(" ", 2);
        String rest = words.length > 1 ? words[1] : "";
        String[] args = rest.split(" ");
        try {
            switch (words[0]) {
                case "join" -> pluginManager.callEvent(new PlayerJoinEvent(player(rest)));
                case "op" -> player(rest).setOp(true);
                case "move" -> player(args[0]).setLocation(new Location(worlds.computeIfAbsent(args[1], World::new),
                        Double.parseDouble(args[2]), Double.parseDouble(args[3]), Double.parseDouble(args[4]),
                        Float.parseFloat(args[5]), Float.parseFloat(args[6])));
                case "ping" -> {
                    ServerListPingEvent event = new ServerListPingEvent("A Bukkit stand-in server", 20);
                    pluginManager.callEvent(event);
                    console.sendMessage("motd: " + event.getMotd() + "\nmax players: " + event.getMaxPlayers());
                }
                case "void" -> {
                    EntityDamageEvent event = new EntityDamageEvent(player(rest), EntityDamageEvent.DamageCause.VOID);
                    pluginManager.callEvent(event);
                    console.sendMessage(rest + (event.isCancelled() ? ": void damage cancelled" : " fell out of the world"));
                }
                case "sign" -> {
                    SignChangeEvent event = new SignChangeEvent(args.length > 1 ? rest.split(" ", 2)[1].split("\\|", -1) : new String[0]);
                    pluginManager.callEvent(event);
                    console.sendMessage("sign: " + String.join("|", event.getLines()));
                }
                default -> {
                    if (rest.startsWith("/")) {
                        command(player(words[0]), rest);
                    } else if (words[0].startsWith("/")) {
                        run(console, line.trim());
                    } else {
                        console.sendMessage("Actions: join NAME | op NAME | move NAME WORLD X Y Z YAW PITCH"
                                + " | NAME /COMMAND [ARGS...] | /COMMAND [ARGS...] | ping | void NAME | sign NAME LINE1|LINE2|LINE3|LINE4 | stop");
                    }
                }
            }
        } catch (RuntimeException e) {
            console.sendMessage("An internal error occurred: " + e);
        }
    }

    private Player player(String name) {
        return players.computeIfAbsent(name, n -> new Player(n, new Location(worlds.get("world"), 0, 64, 0)));
    }

    // The preprocess event first; unless it was cancelled, the command of that name runs.
    private void command(Player player, String message) {
        PlayerCommandPreprocessEvent event = new PlayerCommandPreprocessEvent(player, message);
        pluginManager.callEvent(event);
        if (!event.isCancelled()) {
            run(player, event.getMessage());
        }
    }

    // A player's command, or the console's, which no preprocess event comes before.
    private void run(CommandSender sender, String message) {
        String[] words = message.substring(1).split(" ");
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
        } else {
            // The result of execute is dropped; Bukkit's PluginCommand would send the usage text
            // after a false result.
            command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }
}

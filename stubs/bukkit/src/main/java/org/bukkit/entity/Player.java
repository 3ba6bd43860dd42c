// Stand-in for the Bukkit API: an online player. What is done to one is printed as "[NAME] ...".
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements Entity, CommandSender {
    private final String name;
    private Location location;
    private boolean op;

    public Player(String name, Location location) {
        this.name = name;
        this.location = location;
    }

    public String getName() { return name; }
    public World getWorld() { return location.getWorld(); }
    public Location getLocation() { return location; }
    public void setLocation(Location location) { this.location = location; }
    public void setOp(boolean op) { this.op = op; }

    // An operator holds every permission; other players hold none.
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        show(message);
    }

    public boolean teleport(Location location) {
        if (location.getWorld() == null) {
            throw new IllegalArgumentException("location.world");
        }
        this.location = location;
        show("teleport: " + location);
        return true;
    }

    /**
     * Location, volume and pitch are ignored; only the sound's name is printed.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        show("sound: " + sound);
    }

    // A null part is not shown.
    public void sendTitle(String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        String timing = " (" + fadeIn + " " + stay + " " + fadeOut + ")";
        if (title != null) show("title: " + title + timing);
        if (subtitle != null) show("subtitle: " + subtitle + timing);
    }

    private void show(String text) {
        System.out.println("[" + name + "] " + text);
    }
}

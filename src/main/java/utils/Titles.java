package utils;

import org.bukkit.entity.Player;

public class Titles {

	// Each shows its one part; the other is left out.
	public static void sendTitle(Player player, int fadeIn, int stay, int fadeOut, String title) {
		player.sendTitle(title, null, fadeIn, stay, fadeOut);
	}

	public static void sendSubtitle(Player player, int fadeIn, int stay, int fadeOut, String subtitle) {
		player.sendTitle(null, subtitle, fadeIn, stay, fadeOut);
	}

}

// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
	public static Collection<Player> getOnlinePlayers() {
		return StandInServer.current.online.values();
	}

	public static Player getPlayer(String name) {
		// Looks up the exact name only here, while Bukkit also returns a player whose name starts
		// with the given text, ignoring case.
		return StandInServer.current.online.get(name);
	}

	public static PluginManager getPluginManager() {
		return StandInServer.current;
	}
}

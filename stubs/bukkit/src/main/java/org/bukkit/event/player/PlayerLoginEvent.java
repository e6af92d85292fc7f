// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.StandInServer;
import org.bukkit.entity.Player;

public class PlayerLoginEvent {
	public enum Result { KICK_OTHER }

	private final Player player;

	public PlayerLoginEvent(Player player) {
		this.player = player;
	}

	public Player getPlayer() {
		return player;
	}

	public void disallow(Result result, String message) {
		StandInServer.current.refusal = message;
	}
}

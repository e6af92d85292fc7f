/*
 * Refuses logins while the plugin's isEnabled flag is set, for players who are neither whitelisted
 * nor operators, using the plugin's reasondeny text, and reports each refusal to online staff.
 */
package me.daltatec.invkick;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLogin implements Listener {
	private invkick plugin;

	public PlayerLogin(invkick plugin) {
		this.plugin = plugin;
	}

	@EventHandler
	public void onPlayerLogin(PlayerLoginEvent e) {
		if (plugin.isEnabled) {
			// Either whitelist or operator status alone is enough to let the login through.
			if (!(e.getPlayer().isWhitelisted() || e.getPlayer().isOp())) {
				e.disallow(PlayerLoginEvent.Result.KICK_OTHER, plugin.reasondeny);
				e.getPlayer().kickPlayer(plugin.reasondeny);
				// Only online players holding invkick.log get the notice naming the refused player
				// and the reason.
				for (Player p : Bukkit.getOnlinePlayers()) {
					if (p.hasPermission("invkick.log")) {
						p.sendMessage("§e[InvKick] §6InvKick has disconnected §e"+e.getPlayer().getName()+" §6for §9"+plugin.reasondeny);
					}
				}
				return;
			}
		}
	}
}

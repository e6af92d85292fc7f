// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.Set;
import org.bukkit.StandInServer;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final boolean op, whitelisted;
	private final Set<String> permissions;

	public Player(String name, boolean op, boolean whitelisted, Set<String> permissions) {
		this.name = name;
		this.op = op;
		this.whitelisted = whitelisted;
		this.permissions = permissions;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	public boolean isWhitelisted() {
		return whitelisted;
	}

	public boolean hasPermission(String permission) {
		// Ops pass every check here, while Bukkit denies ops a permission whose default is false.
		return op || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		StandInServer.current.out.println("[" + name + "] " + message);
	}

	public void kickPlayer(String message) {
		StandInServer.current.online.remove(name);
		StandInServer.current.out.println(name + " was kicked: " + message);
	}
}

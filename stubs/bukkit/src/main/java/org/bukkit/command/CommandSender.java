// Stand-in for the Bukkit API: only what the invkick plug-in calls, answered by StandInServer.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);

	boolean hasPermission(String permission);
}

// Stand-in for the Bukkit API: only what the invkick plug-in calls, answered by StandInServer.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}

// Stand-in for the Bukkit API: only what the invkick plug-in calls, answered by StandInServer.
package org.bukkit.command;

import org.bukkit.StandInServer;

public class PluginCommand extends Command {
	public PluginCommand(String name) {
		super(name);
	}

	public void setExecutor(CommandExecutor executor) {
		StandInServer.current.executors.put(this, executor);
	}
}

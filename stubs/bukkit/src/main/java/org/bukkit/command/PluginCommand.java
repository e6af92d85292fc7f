// Stand-in for the Bukkit API.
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

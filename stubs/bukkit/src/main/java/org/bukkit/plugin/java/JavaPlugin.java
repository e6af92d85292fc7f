// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import org.bukkit.StandInServer;
import org.bukkit.command.PluginCommand;

/**
 * This class has no loader check, while Bukkit's constructor throws unless a plug-in class loader
 * loaded the class.
 */
public abstract class JavaPlugin {
	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return StandInServer.current.commands.get(name);
	}
}

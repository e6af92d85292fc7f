/*
 * Plugin entry point: on enable it registers the login listener and the invkick command executor,
 * both sharing this instance, and clears the flag.
 */
package me.daltatec.invkick;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class invkick extends JavaPlugin {
	public boolean isEnabled;
	public String reasondeny;
	
	public void onDisable() {

	}
	public void onEnable() {
		Bukkit.getPluginManager().registerEvents(new PlayerLogin(this), this);
		this.getCommand("invkick").setExecutor(new Commandinvkick(this));
		isEnabled = false;
	}

}

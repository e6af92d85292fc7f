/*
 * Handles the /invkick command, which kicks online players with one of eight fixed error-style
 * messages or switches a shared plugin flag on and off. onCommand reads the first argument as a
 * subcommand, checks permission and argument count, and turns numeric reasons into text through
 * switchreason. The enable and disable branches write isEnabled and reasondeny on the plugin
 * instance passed to the constructor, so whatever else reads those fields sees the change at once.
 * Every path returns true, so Bukkit never prints the command's usage text.
 */
package me.daltatec.invkick;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Commandinvkick implements CommandExecutor {
	private invkick plugin;
	public String reasondeny = "";

	public Commandinvkick(invkick plugin) {
		this.plugin = plugin;
	}
	
	/**
	 * Maps a reason number to its message text, so 3 gives the "longer than 16 characters" text;
	 * any value outside 1 to 8 leaves message null, which is why callers range-check first.
	 */
	public String switchreason(int i) {
		
		String message = null;
		
		switch (i) {
		case 1:
			message = "Failed to login: Bad Login"; 
			break;
		case 2:
			message = "Can't reach server.";
			break;
		case 3:
			message = "Connection failed: java.io.main: Received String is longer than 16 characters.";
			break;
		case 4:
			message = "Bad packet id 124";
			break;
		case 5:
			message = "Kicked for flying (or related)";
			break;
		case 6:
			message = "Exception in Thread minecraft.source.enid: Illegal Argument Exception.";
			break;
		case 7:
			message = "Bad compressed data format";
			break;
		case 8:
			message = "Read timed out!";
		
		}
		return message;
	
	
	}

	
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("invkick")) {
			
			
			// With no arguments, anyone gets the version lines, but only holders of
			// invkick.command are shown the help hint.
			if (args.length == 0) {
				sender.sendMessage("§e[InvKick] §aVersion 1.2");
				sender.sendMessage("§e[InvKick] §aInvKick developed by §4examplemaker§a.");
				if (sender.hasPermission("invkick.command")) {
				sender.sendMessage("§e[InvKick] §aType §6§o/invkick help§r§a for help");
				
				
				
				}
				return true;
			}
			// A sender without permission gets this error and then skips every branch below,
			// ending at the final return true.
			if (!sender.hasPermission("invkick.command")) {
				sender.sendMessage("§e[InvKick] §cYou don't have enough permissions (invkick.command) to do this!");
			}
			
			
			if (sender.hasPermission("invkick.command")) {
			if (args[0].equalsIgnoreCase("help")) {
				if (args.length == 1) {
					sender.sendMessage("§e[InvKick] §a/invkick§6: Main command.");
					sender.sendMessage("§e[InvKick] §a/invkick list§6: Lists all reasons.");
					sender.sendMessage("§e[InvKick] §a/invkick enable <Reason>§6: Enables the Witelist-Function");
					sender.sendMessage("§e[InvKick] §a/invkick disable§6: Disables the Whitelist-Function");
					sender.sendMessage("§e[InvKick] §a/invkick player <player> <Reason>§6: Kicks a specified player with Error reason!");
					return true;
				} else {
					sender.sendMessage("§e[InvKick] §cError: Too many/few Arguments. Type §6/invkick help§c for help");
					return true;
				}
			}
			
			// This branch does not return, so it falls through the later checks, none of which
			// match "list", and ends at the final return.
			if (args[0].equalsIgnoreCase("list")) {
				if (args.length == 1) {
					sender.sendMessage("§e[InvKick] §aAll Resons:");
					sender.sendMessage("§a1: §6Failed to login: Bad Login");
					sender.sendMessage("§a2: §6Can't reach server.");
					sender.sendMessage("§a3: §6Connection failed: java.io.main: Received String is longer than 16 characters.");
					sender.sendMessage("§a4: §6Bad packet id 124");
					sender.sendMessage("§a5: §6Kicked for flying (or related)");
					sender.sendMessage("§a6: §6Exception in Thread minecraft.source.enid: Illegal Argument Exception.");
					sender.sendMessage("§a7: §6Bad compressed data format");
					sender.sendMessage("§a8: §6Read timed out!");
				} else {
					sender.sendMessage("§e[InvKick] §cError: Too many/few Arguments. Type §6/invkick help§c for help");
				}
			}
			
			if (args[0].equalsIgnoreCase("player")) {
				if (args.length != 3) {
					
					sender.sendMessage("§e[InvKick] §cError: Too many/few Arguments. Type §6/invkick help§c for help");
					return true;
				} else {
					boolean succes = false;
					// The name must match an online player exactly, case included; the loop keeps
					// going after a match, which does not change the result.
					for (Player p: Bukkit.getOnlinePlayers()) {
						if (p.getName().equals(args[1])) {
							succes = true;
						}
						}
					int reason = 1;
					if (succes) {
						
						// The reason is parsed and range-checked only after the player is found,
						// so "/invkick player Steve x" reports a missing player before a bad
						// number if Steve is offline.
						try {
				            reason = Integer.valueOf( args[2] );
				        } catch( NumberFormatException nfe ) {
				        	sender.sendMessage("§e[InvKick] §cError: Reason must be a number ");
				        	return true;
				        }
						if ((reason < 1) || (reason > 8)) {
							sender.sendMessage("§e[InvKick] §cError: The Kick Reason must be a number from 1 to 8!");
							return true;
						}
						Player p = Bukkit.getPlayer(args[1]);
						// Example: "/invkick player Steve 5" kicks Steve with "Kicked for flying
						// (or related)" and echoes that text back to the sender.
						p.kickPlayer(switchreason(reason));
						sender.sendMessage("§e[InvKick] §aSuccesfully kicked " + p.getName() + " for " + switchreason(reason));
						return true;
					} else {
						
					sender.sendMessage( "§e[InvKick] §cError: Player " + args[1] +  " can't be found on this server!");
					return true;
					
					}
				}
				
			}
			
			if (args[0].equalsIgnoreCase("enable")) {
				if (args.length != 2) {
					sender.sendMessage("§e[InvKick] §cError: Too many/few Arguments. Type §6/invkick help§c for help");
					return true;
				} else {
					// Enabling twice is refused, so the stored reason can only change after a
					// disable.
					if (plugin.isEnabled) {
						sender.sendMessage("§e[InvKick] §cError: The Whitelist-Function is already enabled!");
						return true;
					} else {
						int reason = 1;
				        try {
				        reason = Integer.valueOf( args[1] );
				      
				        
				        } catch( NumberFormatException nfe ) {
				          sender.sendMessage("§e[InvKick] §cError: Reason must be a number.");
				          return true;
				        }
				        if ((reason < 1) || (reason > 8)) {
				        	sender.sendMessage("§e[InvKick] §cError: The Kick Reason must be a number from 1 to 8!");
							return true;
				        }
				        // The flag is set and the message text, not the number, is stored on the
				        // plugin, so reason 8 stores "Read timed out!".
				        plugin.isEnabled = true;
				        sender.sendMessage("§e[InvKick] §aSuccesfully enabled the Whitelist-Function with Kick-Reason: " + switchreason(reason));
						plugin.reasondeny = switchreason(reason);
						return true;
				        
					}
					
				}
			}
			
			if (args[0].equalsIgnoreCase("disable")) {
				if (args.length != 1) {
					sender.sendMessage("§e[InvKick] §cError: Too many/few Arguments. Type §6/invkick help§c for help");
					return true;
				} else {
					if (!plugin.isEnabled) {
						sender.sendMessage("§e[InvKick] §cError: The Whitelist-Function is already disabled!");
						return true;
					} else {
						// Disabling clears only the flag; the last reasondeny text stays on the
						// plugin until the next enable overwrites it.
						plugin.isEnabled = false;
						sender.sendMessage("§e[InvKick] §aSuccesfully disabled the Whitelist-Function!");
						return true;
					}
					
					
				}
			}
			
			// Catches any first argument that matched none of the five subcommands above, so a
			// typo gets a hint instead of silence.
			if ((!args[0].equalsIgnoreCase("enable")) && (!args[0].equalsIgnoreCase("disable")) && (!args[0].equalsIgnoreCase("help")) && (!args[0].equalsIgnoreCase("list"))  && (!args[0].equalsIgnoreCase("player"))) {
				sender.sendMessage("§e[InvKick] §cThis Function isn't known by InvKick! Type §6/invkick help §cfor help!");
				return true;
			}
			}
		}
		return true;  
	}
		
		
		
	


}

/*
 * Handles the plugin's chat commands. For players only, annonce, important and event join their
 * arguments into one line, turn & colour codes into section-sign codes and broadcast it with a
 * prefix. Any sender may run warnreload, which warns everyone, reloads the server after 30 seconds
 * and announces completion 10 seconds later. Returning false lets Bukkit print the command's usage
 * text.
 */
package fr.evrato.mybroadcast.commands;

import fr.evrato.mybroadcast.Main;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandsAll implements CommandExecutor {
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if(sender instanceof Player) {
				
				Player player = (Player) sender;
				
				if (cmd.getName().equalsIgnoreCase("annonce")) {
					
					// With no arguments the player gets a usage line, and the method still returns
					// true at the end, so Bukkit adds no usage text of its own.
					if (args.length == 0) {
				        player.sendMessage("La commande est : /annonce <message>");
				    }
				 
				    if (args.length >= 1) {
				        // Each word is followed by one space, so the args "&cHi" and "all" become
				        // "&cHi all " with a trailing space before translation turns &c into a
				        // colour code.
				        StringBuilder bc = new StringBuilder();
				        for (String s : args) {
				            bc.append(s + " ");
				        }
				        
				        Bukkit.broadcastMessage("§5Annonce >>§4 " + ChatColor.translateAlternateColorCodes('&', bc.toString()));
				        
				        return true;
				    }
				    
				    return true;
				
				}
				
				if (cmd.getName().equalsIgnoreCase("important")) {
					
					if (args.length == 0) {
				        player.sendMessage("La commande est : /important <message>");
				    }
				 
				    if (args.length >= 1) {
				        StringBuilder bc = new StringBuilder();
				        for (String s : args) {
				            bc.append(s + " ");
				        }
				        
				        // Unlike annonce, this prefix shows the sender's name.
				        Bukkit.broadcastMessage("§5Important (" + sender.getName() + ") §5>>§e " + ChatColor.translateAlternateColorCodes('&', bc.toString()));
				        
				        return true;
				    }
				    
				    return true;
				
				}
				
				if (cmd.getName().equalsIgnoreCase("event")) {
					
					if (args.length == 0) {
				        player.sendMessage("La commande est : /event <message>");
				    }
				 
				    if (args.length >= 1) {
				        StringBuilder bc = new StringBuilder();
				        for (String s : args) {
				            bc.append(s + " ");
				        }
				        
				        // The event message is framed by two coloured dash lines and blank lines.
				        Bukkit.broadcastMessage("§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-");
				        Bukkit.broadcastMessage(" ");
				        Bukkit.broadcastMessage("§5Event >>§e " + ChatColor.translateAlternateColorCodes('&', bc.toString()));
				        Bukkit.broadcastMessage(" ");
				        Bukkit.broadcastMessage("§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-§e-§a-");
				        
				        return true;
				    }
				    
				    return true;
				
				}
		}
		
		// Checked outside the player block, so the console can also start a reload.
		if (cmd.getName().equalsIgnoreCase("warnreload")) {
					
			Bukkit.broadcastMessage("§cAttention ! >> Le serveur va effectuer un reload dans 30 secondes");
			
			// The reload cancels the plug-in's tasks, so the last message keeps a Timer. Delays: 15 s, 30 s, 40 s.
			Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(Main.class), new Runnable() {

				@Override
				public void run() {
					Bukkit.broadcastMessage("§cAttention ! >> Le serveur va effectuer un reload dans 15 secondes");
				}
			
			}, 300);
			
			// runTaskLater runs on the main server thread, so Bukkit.reload is called there.
			Bukkit.getScheduler().runTaskLater(JavaPlugin.getPlugin(Main.class), new Runnable() {

				@Override
				public void run() {
					Bukkit.broadcastMessage("§cAttention ! >> Reload du serveur ");
					//le reload
					Bukkit.reload();
					
				}
			
			}, 600);
			
			// The Timer counts milliseconds on its own thread from this moment, so it fires 10
			// seconds after the reload call however long the reload takes.
			Timer reloadcomplete = new Timer();
			reloadcomplete.schedule(new TimerTask() {

				@Override
				public void run() {
					Bukkit.broadcastMessage("§aReload terminé.");
					// Cancelling after the single run ends the timer's background thread.
					reloadcomplete.cancel();
					
				}
			
			}, 40000);
			
			
			return true;
		}
					
		// Reached when a non-player uses annonce, important or event, or for any other command
		// name.
		return false;
		
	}
}

/*
 * Bukkit plugin entry point that logs start and stop to standard output and, on enable, binds the
 * four chat commands to an executor.
 */
package fr.evrato.mybroadcast;

import fr.evrato.mybroadcast.commands.CommandsAll;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	@Override
	public void onEnable() {
		
		System.out.println("[Mybroadcast] : Plugin ON");
		System.out.println("[Mybroadcast] : By Lumiwen");
		
		// Each command gets a separate CommandsAll; the class holds no fields, so one shared
		// instance would behave the same.
		getCommand("annonce").setExecutor(new CommandsAll());
        getCommand("important").setExecutor(new CommandsAll());
        getCommand("event").setExecutor(new CommandsAll());
        getCommand("warnreload").setExecutor(new CommandsAll());
	}
	
	@Override
	public void onDisable() {
		
		System.out.println("[Mybroadcast] : Plugin OFF");
		
	}
	
	

}

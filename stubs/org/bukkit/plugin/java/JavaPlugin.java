// Stand-in for Bukkit's JavaPlugin: enabled and disabled by the stand-in server, with its plugin.yml commands.
package org.bukkit.plugin.java;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;

public abstract class JavaPlugin {

	public void onEnable() {
	}

	public void onDisable() {
	}

	public PluginCommand getCommand(String name) {
		return Bukkit.commands.get(name);
	}
}

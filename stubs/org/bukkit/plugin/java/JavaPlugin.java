// Stand-in for Bukkit's JavaPlugin, loaded by the stand-in server.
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

	public static <T extends JavaPlugin> T getPlugin(Class<T> type) {
		return type.cast(Bukkit.plugin);
	}
}

// Stand-in for the Bukkit server, not the real one: it loads the plug-in that plugin.yml names, reads
// "NAME /command words…" lines on standard input and prints each message a sender receives.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

	public static final Map<String, PluginCommand> commands = new HashMap<>();
	private static final Map<String, CommandSender> senders = new LinkedHashMap<>();
	public static JavaPlugin plugin;
	private static Thread thread;
	private static final ScheduledExecutorService server = Executors.newSingleThreadScheduledExecutor(task -> thread = new Thread(task));

	public static synchronized void broadcastMessage(String message) {
		for (CommandSender sender : senders.values()) {
			sender.sendMessage(message);
		}
	}

	public interface Scheduler {
		void runTaskLater(JavaPlugin owner, Runnable task, long ticks);
	}

	/**
	 * Unlike Bukkit's runTaskLater, which returns a BukkitTask, this returns nothing and runs the
	 * task after ticks times 50 ms on one thread.
	 */
	public static Scheduler getScheduler() {
		return (owner, task, ticks) -> server.schedule(task, ticks * 50, TimeUnit.MILLISECONDS);
	}

	/**
	 * Unlike Bukkit, whose reload builds new plugin instances, this calls onDisable then onEnable
	 * on the same plugin object.
	 */
	public static synchronized void reload() {
		assert Thread.currentThread() == thread;
		plugin.onDisable();
		plugin.onEnable();
	}

	@SuppressWarnings("unchecked")
	public static void load() throws Exception {
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, entry) -> commands.put(name, new PluginCommand(name, entry.get("usage"))));
		plugin.onEnable();
	}

	public static synchronized void dispatch(String line) {
		String[] words = line.trim().split("\\s+");
		CommandSender sender = senders.computeIfAbsent(words[0], name -> name.equals("console") ? new CommandSender(name) : new Player(name));
		PluginCommand command = words.length > 1 ? commands.get(words[1].substring(1)) : null;
		if (command == null) {
			sender.sendMessage("Commande inconnue.");
		} else if (!command.executor.onCommand(sender, command, command.getName(), Arrays.copyOfRange(words, 2, words.length))) {
			sender.sendMessage(command.usage);
		}
	}

	public static void main(String[] args) throws Exception {
		load();
		Scanner in = new Scanner(System.in, "UTF-8");
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			if (!line.isEmpty()) {
				dispatch(line);
			}
		}
		plugin.onDisable();
		System.exit(0);
	}
}

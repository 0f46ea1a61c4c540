// Stand-in for Bukkit's Player: a sender that is not the console.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name) {
		super(name);
	}
}

// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.util.*;

import org.bukkit.command.Command;

public abstract class JavaPlugin {
	private final Map<String, Command> commands = new HashMap<>();

	public void onEnable() {
	}

	public Command getCommand(String name) {
		// Any name gets a new command here, while Bukkit returns null for commands missing from
		// plugin.yml.
		return commands.computeIfAbsent(name, n -> new Command());
	}
}

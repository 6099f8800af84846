// Stand-in for a Bukkit server and its API.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

	public static ConsoleCommandSender getConsoleSender() {
		return message -> System.out.println(message);
	}

	public static void reload() {
		// This stub only prints a line, while Bukkit's reload reloads the server's plugins and
		// configuration.
		System.out.println("Reload complete.");
	}

	public static void main(String[] args) throws Exception {
		Properties yml = new Properties();
		yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			String[] words = line.trim().split(" +");
			plugin.getCommand(words[0]).execute(getConsoleSender(), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}

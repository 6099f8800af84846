/*
 * Runs the plugin's download command through the Bukkit stubs and checks what it prints. The
 * console and this class, acting as a player, each send the command. The player is permitted only
 * while the permitted field is true, and JUnit starts that field false in each test instance. Each
 * run captures its output by swapping System.out.
 */
package de.Velvanex.Downloader;

import static org.junit.Assert.*;

import java.io.*;
import java.net.ServerSocket;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.junit.Test;

public class DownloaderTest implements Player {

	private boolean permitted;
	private CommandSender[] senders = {Bukkit.getConsoleSender(), this};
	private String jar = getClass().getResource("DownloaderTest.class").toString();

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String name) {
		return permitted && name.equals("downloader.use");
	}

	private String run(CommandSender sender, String... args) {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Both senders print through System.out, so this buffer also catches the stub's reload
		// line.
		System.setOut(new PrintStream(buffer));
		Downloader plugin = new Downloader();
		plugin.onEnable();
		plugin.getCommand("download").execute(sender, "download", args);
		System.setOut(out);
		return buffer.toString();
	}

	@Test
	public void installs() {
		for (CommandSender sender : senders) {
			File file = new File("plugins/One.jar");
			file.delete();
			assertTrue(run(sender, "One", jar).matches("(?s).*Hello ;\\).*Reload complete.*Successfully.*"));
			assertTrue(file.exists());
			// This is set after the console pass, so the player pass runs with permission.
			permitted = true;
		}
	}

	@Test(timeout = 60000)
	public void refuses() throws Exception {
		// The socket is bound to a free port, but nothing reads or answers on it. The test timeout
		// bounds the wait.
		ServerSocket silent = new ServerSocket(0);
		assertTrue(run(this, "Two", jar).contains("permissions"));
		permitted = true;
		for (CommandSender sender : senders) {
			assertTrue(run(sender, "Two", "notaurl").contains("Invalid URL!"));
			assertTrue(run(sender, "Two").contains("Use /download"));
			assertTrue(run(sender, "Two", "http://localhost:" + silent.getLocalPort()).contains("Failed to download"));
		}
	}
}

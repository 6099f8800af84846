/*
 * Plugin entry point that registers the download command and provides the two helpers it calls.
 * Each helper fetches a URL into a jar under the plugins directory and then reloads the server so
 * the new jar is loaded. The helpers differ only in who receives the result message.
 */
package de.Velvanex.Downloader;

import de.Velvanex.Commands.CMDDownload;

import java.io.File;
import java.net.URL;

import org.apache.commons.io.FileUtils;
import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Downloader extends JavaPlugin {

	public static String prefix = "§8[§ePlugin§cDownloader§8]";
	
	/**
	 * Fetched once when the class initialises and shared by the command class and both helpers.
	 */
	public static ConsoleCommandSender console = Bukkit.getConsoleSender();
	
	@Override
	public void onEnable() {
		
		console.sendMessage(prefix+" §7Hello ;)");
		
		getCommand("download").setExecutor(new CMDDownload());
		
	}
	
	public static void download(Player p, URL url, String name) {
		
		try {
			
			// For name "Foo" the child path is the separator plus "Foo.jar", giving
			// plugins/Foo.jar; an existing file of that name is overwritten by the copy.
			File file = new File("plugins/",File.separator + name + ".jar");
			
			// Connect and read timeouts are both 10000 ms; any failure, including a timeout, skips
			// the reload and reports failure.
			FileUtils.copyURLToFile(url, file, 10000, 10000);
			Bukkit.reload();
			
			p.sendMessage(prefix+" §aSuccessfully §7installed the plug-in!");
			
		} catch (Exception e) {
			
			p.sendMessage(prefix+" §cFailed to download this plug-in!");
			
		}
		
	}
	
	public static void downloadByConsole(ConsoleCommandSender console, URL url, String name) {
		
		try {
			
			File file = new File("plugins/",File.separator + name + ".jar");
			
			FileUtils.copyURLToFile(url, file, 10000, 10000);
			Bukkit.reload();
			
			Downloader.console.sendMessage(prefix+" §aSuccessfully §7installed the plug-in!");
			
		} catch (Exception e) {
			
			console.sendMessage(prefix+" §cFailed to download this plug-in!");
			
		}
		
	}
	
}

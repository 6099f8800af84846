/*
 * Routes the download command to the plugin's download helpers: the first argument names the jar
 * and the second gives its URL. Players must hold the downloader.use permission; any other sender
 * goes through the console path without a permission check.
 */
package de.Velvanex.Commands;

import de.Velvanex.Downloader.Downloader;

import java.net.MalformedURLException;
import java.net.URL;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CMDDownload implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	
		if(sender instanceof Player) {
			Player p = (Player) sender;

			if(p.hasPermission("downloader.use")) {
				try {
					try {
						// Reading args[1] first means a call with fewer than two arguments throws
						// before any download starts, landing in the outer catch with the usage
						// hint.
						URL url = new URL(args[1]);
						Downloader.download(p, url, args[0]);
					} catch (MalformedURLException e) {
						p.sendMessage(Downloader.prefix+" §7Invalid URL!");
					}
				} catch (Exception e) {
					// missing arguments end up here
					p.sendMessage(Downloader.prefix+"§7 Use /download <name> <URL>");
				}
			}else {
				p.sendMessage(Downloader.prefix+"§cYou don't have enoug'h permissions to use this command!");
			}
		}else {
			try {
				try {
					URL url = new URL(args[1]);
					// Replies go to the shared console sender, not to the sender passed in.
					Downloader.downloadByConsole(Downloader.console, url, args[0]);
				} catch (MalformedURLException e) {
					Downloader.console.sendMessage(Downloader.prefix+" §7Invalid URL!");
				}
			} catch (Exception e) {
				// missing arguments end up here
				Downloader.console.sendMessage(Downloader.prefix+"§7 Use /download <name> <URL>");
			}
			
		}
		
		return false;
	}

}

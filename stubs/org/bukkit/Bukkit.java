// Stand-in for the game server API's Bukkit: static access to the running stand-in Server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	/** Prints to standard output, with the colour and format codes left out. */
	private static final ConsoleCommandSender console = message -> System.out.println(message.replaceAll("\u00a7.", ""));
	private static Server server;

	public static void setServer(Server server) {
		Bukkit.server = server;
	}

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return console;
	}

	public static void broadcastMessage(String message) {
		console.sendMessage("[to all] " + message);
	}
}

// Stand-in for the game server API's CommandSender.
package org.bukkit.command;

public interface CommandSender {
	void sendMessage(String message);
}

// Stand-in for the game server API's Command: what an executor is handed.
package org.bukkit.command;

public class Command {
}

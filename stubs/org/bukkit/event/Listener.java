// Stand-in for the game server API's Listener.
package org.bukkit.event;

public interface Listener {
}

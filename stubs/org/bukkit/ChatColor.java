// Stand-in for the game server API's ChatColor: each value prints as its formatting code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), GREEN('a'), RED('c'), BOLD('l');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}

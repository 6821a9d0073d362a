/*
 * On each join, gives rank 1 to players with no stored rank before reading it back, then prefixes
 * the display name with the bracketed configured rank name, e.g. "[A] Steve".
 */
package xyz.ralvavo.plugins.prisonplus.events;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import xyz.ralvavo.plugins.prisonplus.ranksystem.Rank;

public class Join implements Listener{
	@EventHandler
	public void joinCheck(PlayerJoinEvent e){
		if(!Rank.checkIfHasRank(e.getPlayer())){
			Rank.setPlayerRank(e.getPlayer(), 1);
		}
		int id = Rank.getPlayerRank(e.getPlayer());
		String name = e.getPlayer().getName();
		e.getPlayer().setDisplayName("["+Rank.getRankName(id)+"] "+name);
	}

}

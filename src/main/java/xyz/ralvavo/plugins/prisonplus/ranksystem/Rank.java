/*
 * Static helpers mapping a player's UUID string to a rank ID in the player data, and a rank ID to
 * its name and price in the rank definitions.
 */
package xyz.ralvavo.plugins.prisonplus.ranksystem;

import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;

import xyz.ralvavo.plugins.prisonplus.config.RanksConfig;
import xyz.ralvavo.plugins.prisonplus.config.RanksData;

public class Rank {
	/**
	 * Both configurations are captured once at class load, so any later replacement of those
	 * objects is not seen here.
	 */
	static Configuration ranksconfig = RanksConfig.getranksConfig();
	static Configuration ranksdata = RanksData.getranksData();
	
	public static void setPlayerRank(Player player, Integer ID){
		String uuid = player.getUniqueId().toString();
		
		// Both branches store the same name and rank, so an entry is created or overwritten alike.
		if(ranksdata.contains("ranks."+uuid)){
			ranksdata.set("ranks."+uuid+".name", player.getName());
			ranksdata.set("ranks."+uuid+".rank", ID);
		}else{
			ranksdata.set("ranks."+uuid+".name", player.getName());
			ranksdata.set("ranks."+uuid+".rank", ID);
		}
	}
	
	public static Integer getPlayerRank(Player player){
		String uuid = player.getUniqueId().toString();
		Integer rankID = null;
		if(ranksdata.contains("ranks."+uuid)){
			// getInt yields 0 when the player's section exists without a rank key.
			rankID = ranksdata.getInt("ranks."+uuid+".rank");
		}else{
			return null;
		}
		return rankID;
	}
	
	public static String getRankName(Integer ID){
		return ranksconfig.getString("ranks."+ID+".name");
	}
	
	public static Integer getRankPrice(Integer id){
		return ranksconfig.getInt("ranks."+id+".price");
	}
	
	public static boolean checkIfHasRank(Player player){
		String uuid = player.getUniqueId().toString();
		// Tests the rank key itself, not just the section that getPlayerRank checks.
		if(ranksdata.contains("ranks."+uuid+".rank")){
			return true;
		}else{
			return false;
		}
	}

}

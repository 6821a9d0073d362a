/*
 * Handles the rankup command for players: it reads the player's rank number and, if a next rank
 * exists and a Vault economy is present, charges that rank's price, raises the rank by one,
 * announces it to everyone, and sets the display name to the new rank name in brackets before the
 * player name. Non-players, players at the top rank and players without enough money get an error
 * message instead.
 */
package xyz.ralvavo.plugins.prisonplus.commands;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.ralvavo.plugins.prisonplus.PrisonPlus;
import xyz.ralvavo.plugins.prisonplus.ranksystem.Rank;

public class rankup implements CommandExecutor
{
  /**
   * Read once when this class loads, which is when registerEvents creates the executor, after
   * onEnable has set the main instance.
   */
  private static PrisonPlus plugin = PrisonPlus.getMain();

	
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
  {
	// Any other label skips all logic but still reaches return true, so Bukkit never prints usage
	// text.
	if (label.equalsIgnoreCase("rankup"))
	{
		if (!(sender instanceof Player))
		{
			sender.sendMessage(ChatColor.RED+"Only players can rankup");
			return true;
		}
		Player player = (Player) sender;		
		int rank = Rank.getPlayerRank(player);
		// Example: a player at rank 3 is charged getRankPrice(4) and moves to rank 4.
		int rankCost = Rank.getRankPrice(rank + 1);
		// The highest rank has no next rank to pay for.
		if (Rank.getRankName(rank + 1) == null)
		{
			player.sendMessage(ChatColor.RED+"You are already at the highest rank");
			return true;
		}
		if (plugin.econ == null)
		{
			player.sendMessage(ChatColor.RED+"No economy is registered with Vault");
			return true;
		}
		
		if(plugin.econ.has(player, rankCost))
		{
			EconomyResponse response = plugin.econ.withdrawPlayer(player, rankCost);
			// The rank is only raised after a successful withdrawal; a null or failed response
			// leaves it unchanged.
			if (response == null || !response.transactionSuccess())
			{
				player.sendMessage(ChatColor.RED+"You don't have money to rankup, you need at least "+Rank.getRankPrice(rank + 1)+"$");
				return true;
			}

			Rank.setPlayerRank(player, rank+1);
			
			player.sendMessage(ChatColor.YELLOW+"Congratulations! You just rankup!");
			Bukkit.broadcastMessage(ChatColor.YELLOW+player.getName()+" just rankup to "+ Rank.getRankName(rank+1) +" rank");
			


			// Reads the rank back from storage, so the display name shows what setPlayerRank
			// actually saved.
			int id = Rank.getPlayerRank(player);
			String name = player.getName();			
			player.setDisplayName("[" + Rank.getRankName(id) + "] " + name);
			
		}
		else
		{
			player.sendMessage(ChatColor.RED+"You don't have money to rankup, you need at least "+Rank.getRankPrice(rank + 1)+"$");

		}
	}
	
	return true;
  }
}

/*
 * Warns the server console in bold red when any plugin from a fixed list is enabled while
 * MVdWPlaceholderAPI is not; otherwise nothing is sent. Only enabled state is consulted, so an
 * installed but disabled plugin counts as absent.
 */
package xyz.ralvavo.plugins.prisonplus.mvdwplaceholder;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;

import xyz.ralvavo.plugins.prisonplus.PrisonPlus;

public class Checker {

	public static void checkerPlaceholder() {

		// The OR chain short-circuits, so checking stops at the first enabled plugin in the list.
		if (Bukkit.getPluginManager().isPluginEnabled("FeatherBoard") || Bukkit.getPluginManager().isPluginEnabled("AnimatedNames")
				|| Bukkit.getPluginManager().isPluginEnabled("TitleMotdAdvanced")
				|| Bukkit.getPluginManager().isPluginEnabled("Tab")
				|| Bukkit.getPluginManager().isPluginEnabled("DynamicSigns")
				|| Bukkit.getPluginManager().isPluginEnabled("ActionBar")
				|| Bukkit.getPluginManager().isPluginEnabled("ConditionPerms")
				|| Bukkit.getPluginManager().isPluginEnabled("AirBar")) {
			if (!Bukkit.getPluginManager().isPluginEnabled("MVdWPlaceholderAPI")) {
				ConsoleCommandSender console = Bukkit.getConsoleSender();
				// Each newline is followed by the plugin tag, so every console line starts with
				// the same prefix.
				console.sendMessage(PrisonPlus.tag + ChatColor.RED + ChatColor.BOLD
						+ "You have any MVdW plugin installed but don't have Placeholder API \n" + PrisonPlus.tag
						+ "You are losing features, Prison++ includes support for MVdW placeholders \n" + PrisonPlus.tag
						+ "Download MVdWPlaceHolderAPI from https://www.spigotmc.org/resources/mvdwplaceholderapi.11182/ \n"+PrisonPlus.tag +"And start using Prison++ in your secoreboard/actionbar/all");
			}
		}

	}

}

/*
 * Starts the plugin in order: it stores itself as the shared static instance, stops if WorldEdit
 * or Vault is not enabled, loads the ranks config and player rank data files, runs the placeholder
 * check, registers the join listener and the rankup command, then looks up the Vault economy and
 * chat providers. Other classes reach this object through getMain and read its public econ and
 * chat fields. On disable the rank data is written back to disk.
 */
package xyz.ralvavo.plugins.prisonplus;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.UnsupportedEncodingException;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.ralvavo.plugins.prisonplus.commands.rankup;
import xyz.ralvavo.plugins.prisonplus.config.RanksConfig;
import xyz.ralvavo.plugins.prisonplus.config.RanksData;
import xyz.ralvavo.plugins.prisonplus.events.Join;
import xyz.ralvavo.plugins.prisonplus.mvdwplaceholder.Checker;

public class PrisonPlus extends JavaPlugin {


	// PLUGIN | MAIN | TAG | VARIABLES //

	public Economy econ = null;
	public net.milkbowl.vault.chat.Chat chat = null;

	/**
	 * Set in onEnable; classes that copy getMain() into static fields read it when they first
	 * load, so they must not load before onEnable runs.
	 */
	public static PrisonPlus plugin;

	public static PrisonPlus getMain()
	{
		return plugin;
	}

	public static String tag = ChatColor.GOLD+"[" + ChatColor.GREEN + ChatColor.BOLD+"Prison+" + ChatColor.GOLD + "]";
	ConsoleCommandSender console = Bukkit.getConsoleSender();

	public void onEnable(){

		// Must come first, because RanksConfig, RanksData and rankup copy getMain() into static
		// fields when first loaded, which happens during the calls below.
		plugin = this;

		// Runs before any files are touched. A missing dependency disables this plugin.
		this.messages();
		// messages() disables the plugin on a missing dependency; isEnabled then returns false and
		// no further setup runs.
		if (!isEnabled()) {
			return;
		}

		try {
			this.config();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		Checker.checkerPlaceholder();
		this.registerEvents();
		this.vault();
	}

	public void onDisable(){
		// saveranksData returns early if the data was never loaded, so this does nothing after an
		// early exit in onEnable.
		RanksData.saveranksData();
		console.sendMessage("disabling");
	}

	public void registerEvents(){
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new Join(), this);

		getCommand("rankup").setExecutor(new rankup());
	}


	public void messages()
	{
		// WorldEdit is checked before Vault, so with both missing only the WorldEdit message is
		// sent.
		if (!Bukkit.getPluginManager().isPluginEnabled("WorldEdit"))
		{
			console.sendMessage(ChatColor.RED+"\n"+PrisonPlus.tag + ChatColor.GREEN + " " + ChatColor.BOLD + "You need to install WorldEdit to run Prison+");

			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}

		if(!Bukkit.getPluginManager().isPluginEnabled("Vault"))
		{
			console.sendMessage(ChatColor.RED + " \n" + tag + ChatColor.GREEN + " " + ChatColor.BOLD + "You need to install Vault to run Prison+");
			Bukkit.getPluginManager().disablePlugin(this);
			return;
		}
	}

	public void vault(){
		setupEconomy();
		setupChat();
	}

	public void config() throws UnsupportedEncodingException
	{
		// On a first run the disk file does not exist yet, so the loaded config is empty with the
		// bundled defaults underneath, and the copy below only affects later reloads.
		RanksConfig.reloadranksConfig();
		RanksConfig.saveDefaultRanksConfig();

		RanksData.reloadranksData();
		RanksData.saveranksData();
	}


	public WorldEditPlugin getWorldEdit() {
		Plugin p = Bukkit.getServer().getPluginManager().getPlugin("WorldEdit");

		// Returns null when WorldEdit is absent or the plugin under that name is not a
		// WorldEditPlugin.
		if (p instanceof WorldEditPlugin)
		{
			return (WorldEditPlugin)p;
		}
		return null;
	}

	private boolean setupEconomy(){
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);

		// With no registered Economy service, econ keeps its current value and false is returned.
		if (rsp==null){
			return false;
		}
		
		econ = rsp.getProvider();

		if (econ!=null){
			return true;
		}

		return false;
	}	


	private boolean setupChat() {
		RegisteredServiceProvider<net.milkbowl.vault.chat.Chat> rsp = getServer().getServicesManager().getRegistration(net.milkbowl.vault.chat.Chat.class);

		// With no registered Chat service, chat keeps its current value and false is returned.
		if (rsp==null){
			return false;
		}

		chat = rsp.getProvider();

		if (chat!=null){
			return true;
		}

		return false;
	}

}

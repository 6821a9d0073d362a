// Stand-in for the game server. It enables the plug-ins named on its command line (WorldEdit and
// Vault when none is named; any other name is a bare plug-in), then the plug-in that plugin.yml
// names, and acts as players from console lines until "stop" or the end of its input.
package org.bukkit;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.milkbowl.vault.Vault;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

/**
 * Unlike Bukkit, where Server is an interface, this stub is a class that also enables the plug-ins
 * and reads the console itself.
 */
public class Server {

	private static final String HELP = "Console: join <player>, cmd <player> <command> [args], give <player> <amount>, chat <player> <text>, list, stop";

	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}

	public static void main(String[] args) throws Exception {
		run(new BufferedReader(new InputStreamReader(System.in)), args.length > 0 ? args : new String[] {"WorldEdit", "Vault"});
	}

	public static void run(BufferedReader console, String... installed) throws Exception {
		Server server = new Server();
		Bukkit.setServer(server);
		for (String name : installed) {
			server.pluginManager.enablePlugin(name, name.equals("WorldEdit") ? new WorldEditPlugin() : name.equals("Vault") ? new Vault() : new JavaPlugin() {});
		}
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			server.commands.put(command.toString(), new PluginCommand());
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
		server.pluginManager.enablePlugin((String) description.get("name"), plugin);
		System.out.println("Done. " + HELP);
		String line;
		while ((line = console.readLine()) != null && !line.trim().equals("stop")) {
			try {
				server.handle(line.trim().split(" +"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		server.pluginManager.disablePlugins();
	}

	private void handle(String[] words) throws Exception {
		if (words[0].equals("join") && words.length > 1) {
			Player player = new Player(words[1]);
			players.put(words[1], player);
			System.out.println(words[1] + " joined the game");
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (words[0].equals("list")) {
			players.values().forEach(this::show);
		} else if (words.length > 2 && Arrays.asList("cmd", "give", "chat").contains(words[0])) {
			Player player = players.get(words[1]);
			PluginCommand command = commands.get(words[2]);
			if (player == null) {
				System.out.println(words[1] + " is not online");
			} else if (words[0].equals("give")) {
				economy().depositPlayer(player, Double.parseDouble(words[2]));
				show(player);
			} else if (words[0].equals("chat")) {
				System.out.println("<" + player.getDisplayName() + "> " + String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
			} else if (command == null || command.getExecutor() == null) {
				System.out.println("Unknown command: " + words[2]);
			} else {
				// The executor's boolean result is ignored, whereas Bukkit sends the command's
				// usage message when it is false.
				command.getExecutor().onCommand(player, command, words[2], Arrays.copyOfRange(words, 3, words.length));
			}
		} else {
			System.out.println(HELP);
		}
	}

	/** Prints the player's display name and balance. */
	private void show(Player player) {
		System.out.println(player.getDisplayName() + " has " + economy().getBalance(player));
	}

	private Economy economy() {
		return servicesManager.getRegistration(Economy.class).getProvider();
	}
}

/*
 * Holds ranks.yml, from a config folder inside the plugin data folder, in static fields.
 * reloadranksConfig reads the disk file and layers the bundled config/ranks.yml beneath it as
 * defaults, saveDefaultRanksConfig copies the bundled file out when none exists on disk, and
 * saveranksConfig writes the loaded values back. getranksConfig loads the file on first use if
 * nothing has been loaded yet.
 */
package xyz.ralvavo.plugins.prisonplus.config;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.util.logging.Level;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import xyz.ralvavo.plugins.prisonplus.PrisonPlus;

public class RanksConfig {

	private static File ranksFile = null;
	private static FileConfiguration ranks = null;
	private static PrisonPlus plugin = PrisonPlus.getMain();
	
	public  static RanksConfig instance;

	public static RanksConfig getRanksC(){
		return instance;
	}

	public void initialize(){
		instance = this;
	}
	
    public static void reloadranksConfig() throws UnsupportedEncodingException {
        if (ranksFile == null) {
        	// The resolved path is kept in the static field and reused by saving and default
        	// copying.
        	ranksFile = new File(plugin.getDataFolder() + "/config/", "ranks.yml");
        }
        // Bukkit returns an empty configuration for a missing file, so values then come only from
        // the defaults set below.
        ranks = YamlConfiguration.loadConfiguration(ranksFile);

        Reader defConfigStream = new InputStreamReader(plugin.getResource("config/ranks.yml"), "UTF8");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            ranks.setDefaults(defConfig);
        }
    }
    public static FileConfiguration getranksConfig() {
        if (ranks == null) {
            try {
				reloadranksConfig();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        return ranks;
    }
    public static void saveranksConfig() {
        // Nothing is written until a load has set both the configuration and the path.
        if ((ranks == null) || (ranksFile == null)) {
        return;
        }
        try {

            getranksConfig().save(ranksFile);
        } catch (IOException ex) {
        	plugin.getLogger().log(Level.SEVERE, "Can't save files " + ranksFile, ex);
        }
    }
    public static void saveDefaultRanksConfig() {
        if (ranksFile == null) {
        	ranksFile = new File(plugin.getDataFolder() + "/config/", "ranks.yml");
        }
        // saveResource with replace false never overwrites an existing disk copy.
        if (!ranksFile.exists()) {
        	plugin.saveResource("config/ranks.yml", false);
        }
    }
}

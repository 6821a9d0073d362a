/*
 * Holds ranksdata.yml, from a playerdata folder inside the plugin data folder, in static fields.
 * reloadranksData reads the disk file and puts the bundled playerdata/ranksdata.yml beneath it as
 * defaults, saveDefaultRanksData copies the bundled file out if missing, and saveranksData writes
 * the loaded values to the same path. getranksData triggers a load on first access.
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

public class RanksData {

	private static File ranksFile = null;
	private static FileConfiguration ranks = null;
	private static PrisonPlus plugin = PrisonPlus.getMain();
	
	public  static RanksData instance;

	public static RanksData getRanksData(){
		return instance;
	}

	public void initialize(){
		instance = this;
	}
	
    public static void reloadranksData() throws UnsupportedEncodingException {
        if (ranksFile == null) {
        	// Computed once and reused, so saving always targets the file that was loaded.
        	ranksFile = new File(plugin.getDataFolder() + "/playerdata/", "ranksdata.yml");
        }
        // A missing file yields an empty configuration, leaving the bundled defaults as the only
        // values.
        ranks = YamlConfiguration.loadConfiguration(ranksFile);

        Reader defConfigStream = new InputStreamReader(plugin.getResource("playerdata/ranksdata.yml"), "UTF8");
        if (defConfigStream != null) {
            YamlConfiguration defConfig = YamlConfiguration.loadConfiguration(defConfigStream);
            // Keys absent on disk are answered from the bundled file when read.
            ranks.setDefaults(defConfig);
        }
    }
    public static FileConfiguration getranksData() {
        if (ranks == null) {
            try {
				reloadranksData();
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
        return ranks;
    }
    public static void saveranksData() {
        // Skips saving when no load has happened, as after an early exit during enable.
        if ((ranks == null) || (ranksFile == null)) {
        return;
        }
        try {

            getranksData().save(ranksFile);
        } catch (IOException ex) {
        	plugin.getLogger().log(Level.SEVERE, "Can't save files " + ranksFile, ex);
        }
    }
    public static void saveDefaultRanksData() {
        if (ranksFile == null) {
        	ranksFile = new File(plugin.getDataFolder() + "/playerdata/", "ranksdata.yml");
        }
        // The bundled file is copied only if none exists; an existing data file is never replaced.
        if (!ranksFile.exists()) {
        	plugin.saveResource("playerdata/ranksdata.yml", false);
        }
    }
}

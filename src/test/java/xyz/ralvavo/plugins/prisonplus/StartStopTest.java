/*
 * Runs the server inside the test JVM until a stop line. It then checks, through PrisonPlus's
 * static accessor, that WorldEdit was found, that the bundled ranks.yml was copied unchanged, and
 * that disabling saved the joined player with rank 1.
 */
package xyz.ralvavo.plugins.prisonplus;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sk89q.worldedit.bukkit.WorldEditPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.StringReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** Runs the stand-in server in this JVM, in the build folder, where the plug-in keeps its static state. */
class StartStopTest {

	@Test
	void startWritesRanksAndStopSavesJoinedPlayer() throws Exception {
		Path data = Path.of("plugins");
		if (Files.exists(data)) {
			// Sorting paths in reverse order deletes children before their folders, so only files
			// from this run are checked below.
			Files.walk(data).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
		Server.run(new BufferedReader(new StringReader("join Steve\nstop\n")), "WorldEdit", "Vault");

		assertInstanceOf(WorldEditPlugin.class, PrisonPlus.getMain().getWorldEdit());
		assertEquals(new String(PrisonPlus.class.getResourceAsStream("/config/ranks.yml").readAllBytes()),
				Files.readString(data.resolve("PrisonPlus/config/ranks.yml")));
		String saved = Files.readString(data.resolve("PrisonPlus/playerdata/ranksdata.yml"));
		assertTrue(saved.contains("name: Steve") && saved.contains("rank: 1"), saved);
	}
}

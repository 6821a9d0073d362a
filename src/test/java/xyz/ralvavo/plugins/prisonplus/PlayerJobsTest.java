/*
 * Tests the rank-up command end to end by starting org.bukkit.Server as a separate java process
 * for each run, feeding it console lines and searching its combined output. Within one test every
 * run uses the same temporary folder, so files one run writes, such as ranks.yml or saved player
 * data, are read by the next. That is how persistence across a restart and an edited price are
 * checked.
 */
package xyz.ralvavo.plugins.prisonplus;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Each run is a stand-in server in a child process, as a person starts it, in a folder of its own. */
class PlayerJobsTest {

	@TempDir
	Path dir;

	/**
	 * Starts a new JVM with this JVM's class path and the given plug-in names as arguments, where
	 * no names means the server's own default set. The working folder is dir, so plugins/ is
	 * created inside the temporary folder.
	 */
	String run(String console, String... installed) throws Exception {
		List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp",
				System.getProperty("java.class.path"), "org.bukkit.Server"));
		command.addAll(List.of(installed));
		Process server = new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
		try (OutputStream in = server.getOutputStream()) {
			// Closing the stream ends the server's input, so its read loop finishes after the last
			// line even without a stop line.
			in.write(console.getBytes());
		}
		String out = new String(server.getInputStream().readAllBytes());
		// Server.run catches exceptions from console lines and prints their stack traces, and
		// standard error is merged into the output, so this check catches failures the loop would
		// otherwise swallow.
		assertFalse(out.contains("Exception"), out);
		return out;
	}

	@Test
	void rankupPaysNextPriceAndRankStaysAfterRestart() throws Exception {
		// Steve starts at Coal with 0 and is given 150. Ending at Iron with 50 means the rank-up
		// cost 100.
		String out = run("join Steve\nlist\ngive Steve 150\ncmd Steve rankup\nlist\n");
		assertTrue(out.contains("[Coal] Steve has 0.0"), out);
		assertTrue(out.contains("[to Steve] Congratulations! You just rankup!"), out);
		assertTrue(out.contains("[to all] Steve just rankup to Iron rank"), out);
		assertTrue(out.contains("[Iron] Steve has 50.0"), out);
		// This is a new process, so the in-memory balance is back to 0, while the rank comes from
		// the files the first run left in dir.
		out = run("join Steve\nlist\n");
		assertTrue(out.contains("[Iron] Steve has 0.0"), out);
	}

	@Test
	void rankupWithTooLittleMoneyAsksPriceFromRanksFile() throws Exception {
		// A run with no input only starts and stops the server, which leaves ranks.yml in dir so
		// it can be edited.
		run("");
		Path ranks = dir.resolve("plugins/PrisonPlus/config/ranks.yml");
		Files.writeString(ranks, Files.readString(ranks).replace("price: 100", "price: 250"));
		String out = run("join Steve\ngive Steve 200\ncmd Steve rankup\nlist\n");
		assertTrue(out.contains("[to Steve] You don't have money to rankup, you need at least 250$"), out);
		assertTrue(out.contains("[Coal] Steve has 200.0"), out);
	}

	@Test
	void rankupStopsAtHighestRank() throws Exception {
		// There are four rank-up attempts. Ending at Diamond with 400 of 3000 means the rank-ups
		// that succeeded cost 2600 in all.
		String out = run("join Steve\ngive Steve 3000\n" + "cmd Steve rankup\n".repeat(4) + "list\n");
		assertTrue(out.contains("[to Steve] You are already at the highest rank"), out);
		assertTrue(out.contains("[Diamond] Steve has 400.0"), out);
	}

	@Test
	void missingDependencyDisablesOnlyThePlugin() throws Exception {
		// Each pair installs one dependency and expects the message to name the other one. The
		// join line shows that the server keeps running.
		for (String[] installed : new String[][] {{"Vault", "WorldEdit"}, {"WorldEdit", "Vault"}}) {
			String out = run("join Steve\ncmd Steve rankup\n", installed[0]);
			assertTrue(out.contains("You need to install " + installed[1] + " to run Prison+"), out);
			assertTrue(out.contains("Disabling PrisonPlus") && out.contains("Steve joined the game"), out);
		}
	}

	@Test
	void mvdwWarningOnlyWithoutPlaceholderApi() throws Exception {
		String out = run("", "WorldEdit", "Vault", "FeatherBoard");
		assertTrue(out.contains("You have any MVdW plugin installed"), out);
		out = run("", "WorldEdit", "Vault", "FeatherBoard", "MVdWPlaceholderAPI");
		assertTrue(out.contains("Done") && !out.contains("MVdW plugin"), out);
	}
}

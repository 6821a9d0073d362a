// Stand-in for Vault's Economy: a balance per player, kept in memory.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.entity.Player;

public class Economy {

	private final Map<UUID, Double> balances = new HashMap<>();

	public double getBalance(Player player) {
		return balances.getOrDefault(player.getUniqueId(), 0.0);
	}

	public boolean has(Player player, double amount) {
		return getBalance(player) >= amount;
	}

	/** Fails, changing nothing, when the amount is above the balance. */
	public EconomyResponse withdrawPlayer(Player player, double amount) {
		if (amount > getBalance(player)) {
			return new EconomyResponse(false);
		}
		balances.merge(player.getUniqueId(), -amount, Double::sum);
		return new EconomyResponse(true);
	}

	public void depositPlayer(Player player, double amount) {
		balances.merge(player.getUniqueId(), amount, Double::sum);
	}
}

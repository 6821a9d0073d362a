// Stand-in for Vault's Chat service, as a type only: no provider registers it.
package net.milkbowl.vault.chat;

public abstract class Chat {
}

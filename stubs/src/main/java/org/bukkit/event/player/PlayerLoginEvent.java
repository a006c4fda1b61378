// Stand-in for Bukkit's PlayerLoginEvent.
package org.bukkit.event.player;

public class PlayerLoginEvent extends PlayerEvent
{
	public enum Result { KICK_WHITELIST }

	/**
	 * The result is ignored; Bukkit records it with the message.
	 */
	public void disallow(Result result, String message) { this.message = message; }
}

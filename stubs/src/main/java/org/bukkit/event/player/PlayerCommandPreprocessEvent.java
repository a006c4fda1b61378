// Stand-in for Bukkit's PlayerCommandPreprocessEvent.
package org.bukkit.event.player;

/**
 * Unlike Bukkit's class, this stub does not implement Cancellable.
 */
public class PlayerCommandPreprocessEvent extends PlayerEvent
{
	boolean cancelled;

	/**
	 * Null unless message is assigned directly; Bukkit's constructor sets it.
	 */
	public String getMessage() { return message; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
}

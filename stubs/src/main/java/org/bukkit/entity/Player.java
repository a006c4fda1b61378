// Stand-in for Bukkit's Player: prints what it gets.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	final String name;
	public final Set<String> permissions = new HashSet<>();
	public boolean whitelisted;

	public Player(String name) { this.name = name; }
	public String getName() { return name; }
	/**
	 * Only nodes added by perm count; Bukkit also applies defaults and operator status.
	 */
	public boolean hasPermission(String node) { return permissions.contains(node); }
	public boolean isWhitelisted() { return whitelisted; }
	public void sendMessage(String message) { System.out.println(name + " < " + message); }
	public void setHealth(double health) { System.out.println(name + " health " + health); }
	public void setFoodLevel(int food) { System.out.println(name + " food " + food); }
}

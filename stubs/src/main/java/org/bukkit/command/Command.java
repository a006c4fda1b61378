// Stand-in for Bukkit's Command and PluginCommand.
package org.bukkit.command;

import org.bukkit.help.HelpTopic;

/**
 * Unlike Bukkit's, this Command is also a help topic.
 */
public class Command extends HelpTopic
{
	final String name;
	public CommandExecutor executor;

	public Command(String name) { this.name = name; }
	public String getName() { return name; }
	public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}

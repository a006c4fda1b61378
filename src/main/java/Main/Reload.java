/*
 * Handles /messagereload: re-reads the plugin config and confirms, or sends a configured
 * no-permission reply; console use is refused.
 */
package Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Reload implements CommandExecutor
{

	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args)
	{
		if (!(sender instanceof Player))
		{
			System.out.println("This command is for players only!");
			return true;
		}
		if (sender instanceof Player)
		{
			Player p = (Player) sender;
			// Any arguments fall through to false, which makes Bukkit show the command's usage
			// text.
			if (args.length == 0 && cmd.getName().equalsIgnoreCase("messagereload"))
			{
				if (p.hasPermission("message.reload"))
				{
					// Re-reads from disk, so the confirmation text already comes from the new
					// file.
					Main_2.plugin.reloadConfig();
					String reload = Main_2.plugin.getConfig().getString("ReloadMessage.message").replace("&", "§");
					p.sendMessage(reload);
				} else
				{
					if (p.hasPermission("lobby.reload"))
					{

					} else
					{
						String perm = Main_2.plugin.getConfig().getString("NoPermissionMessage.message").replace("&", "§");
						p.sendMessage(perm);
					}
				}
				return true;
			}
		}
		return false;
	}

}

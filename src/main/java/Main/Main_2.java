/*
 * Bukkit plugin that writes the default config on enable, registers itself as the event listener
 * and a Reload executor for the messagereload command, then replaces server text with config
 * values: a /help listing, an unknown-command reply, the whitelist kick reason, the server-list
 * MOTD and join/quit broadcasts. Handlers read config through the static plugin field, which
 * onEnable fills.
 */
package Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.server.ServerListPingEvent;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;

public class Main_2 extends JavaPlugin implements Listener
{
	/**
	 * Set in onEnable and read by Reload and the handlers; null until the plugin is enabled.
	 */
	public static Main_2 plugin;
	private static Main_2 instance;

	public static Main_2 getInstance() {
		return instance;
	}

	public void onEnable()
	{
		System.out.println("################## Custom-Message ##################");
		System.out.println("Author: " + (getDescription().getAuthors()));
		System.out.println("Version: " + (getDescription().getVersion()));
		System.out.println("Loading listeners....");
		// Copies the bundled config.yml to the data folder only when no config file exists yet.
		saveDefaultConfig();
		// Assigned before the executor and listeners are registered, so neither can see a null
		// plugin.
		plugin = instance = this;
		
		getCommand("messagereload").setExecutor(new Reload());
		Bukkit.getPluginManager().registerEvents(this, this);
		
		System.out.println("Listeners loaded!");
		System.out.println("Successfully enabled plugin!");
		System.out.println("################## Custom-Message ##################");
	}

	public void onDisable()
	{
		System.out.println("################## Custom-Message ##################");
		System.out.println("Author: " + (getDescription().getAuthors()));
		System.out.println("Version: " + (getDescription().getVersion()));
		System.out.println("Plugin disabled!");
		System.out.println("################## Custom-Message ##################");
	}
	
	
	//Custom Help Message
	@EventHandler
	public void onCommandHelp(PlayerCommandPreprocessEvent e)
	{
	    Player sender = e.getPlayer();
	    // Matches only the bare command with case ignored; "/HELP" is caught but "/help 2" is not.
	    if(e.getMessage().equalsIgnoreCase("/help"))
	    {
	        e.setCancelled(true);
	        // Each list entry becomes one chat line; a missing key yields an empty list, so
	        // nothing is sent.
	        List<String> Lines = this.getConfig().getStringList("CustomHelpMessage.message");
	        for(String s: Lines)
	        {
	            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', s));
	        }
	        return;
	    }
	}
	

	  @EventHandler
	  public void onPlayerCommandPreprocessUnknown(PlayerCommandPreprocessEvent event)
	  {
	    if (!event.isCancelled()) {
	      // Only the first word is looked up, so "/foo bar" is checked as "/foo".
	      String cmd = event.getMessage().split(" ")[0];
	      HelpTopic topic = Bukkit.getServer().getHelpMap().getHelpTopic(cmd);
	      // No help topic means the server does not know the command; the event is cancelled
	      // either way, and Disable only suppresses the reply.
	      if (topic == null) {
	    	String message = plugin.getConfig().getString("UnknowCommandMessage.message").replace('&', '§');
	    	if(plugin.getConfig().getBoolean("UnknowCommandMessage.Disable")){
	    		event.setCancelled(true);
	    	}else{
	    		event.getPlayer().sendMessage(message);
	            event.setCancelled(true);
	    	}
	      }
	    }
	  }
	  
	  @EventHandler
	  public void onPlayerLoginEvent(PlayerLoginEvent event){
		  // Acts only when the whitelist is on and the joining player is not on it.
		  if(!event.getPlayer().isWhitelisted() && Bukkit.hasWhitelist())
		  {
			  // For example "&cSorry %player%" for Steve becomes "§cSorry Steve" as the kick
			  // reason.
			  String message = plugin.getConfig().getString("WhitelistMessage.message").replace('&', '§').replace("%player%", event.getPlayer().getName());
			  event.disallow(PlayerLoginEvent.Result.KICK_WHITELIST, message);
		  }
	  }

	  @EventHandler(priority=EventPriority.HIGHEST)
	  public void pingEvent(ServerListPingEvent e) {
	    // Re-reads the file on every ping, so MOTD edits show without a reload command.
	    reloadConfig();
	    e.setMotd(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("ServerMotdMessage.message")));
	  }
	  
	  @EventHandler
	  public void OnJoin(PlayerJoinEvent e) {
	    Player p = e.getPlayer();
	    // Each joining player is set to full health and food.
	    p.setHealth(20);
	    p.setFoodLevel(20);

	    if(plugin.getConfig().getBoolean("CustomJoinMessages.JoinMessages")){
	    	// The same flag gates both join and quit broadcasts; "&a%player% joined" for Steve
	    	// becomes "§aSteve joined".
	    	Bukkit.broadcastMessage(plugin.getConfig().getString("CustomJoinMessages.JoinMessage").replaceAll("&", "§").replaceAll("%player%", p.getName()));
	    }
	    // Null removes the default join line, so only the configured broadcast appears.
	    e.setJoinMessage(null);
	  }
	  
	  
	  @EventHandler
	  public void OnQuit(PlayerQuitEvent e) {
	    Player p = e.getPlayer();
	    p.setHealth(20);
	    p.setFoodLevel(20);

	    if(plugin.getConfig().getBoolean("CustomJoinMessages.JoinMessages")){
	    	Bukkit.broadcastMessage(plugin.getConfig().getString("CustomJoinMessages.LeaveMessage").replaceAll("&", "§").replaceAll("%player%", p.getName()));
	    }
	    e.setQuitMessage(null);
	  }
	  
	
	
	
}

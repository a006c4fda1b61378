// Stand-in for a Minecraft server and Bukkit's Bukkit, Server, PluginManager, HelpMap.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.event.server.*;
import org.bukkit.help.HelpTopic;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit
{
	static Bukkit server;
	Listener listener;
	final Map<String, HelpTopic> helpMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	final Map<String, Player> players = new HashMap<>();
	final Set<Player> online = new LinkedHashSet<>();
	boolean whitelist;

	public static Bukkit getServer() { return server; }
	/**
	 * Returns the server itself as the plugin manager, while Bukkit returns a separate
	 * PluginManager.
	 */
	public static Bukkit getPluginManager() { return server; }
	public static boolean hasWhitelist() { return server.whitelist; }
	public static void broadcastMessage(String message)
	{
		if (message != null)
			server.online.forEach(player -> player.sendMessage(message));
	}

	public static void main(String[] args) throws Exception
	{
		JavaPlugin plugin = new Bukkit().load(new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() }, Bukkit.class.getClassLoader()), new File(args[1]));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();)
			server.run(in.nextLine());
		plugin.onDisable();
	}

	public JavaPlugin load(ClassLoader loader, File plugins) throws Exception
	{
		server = this;
		helpMap.put("/help", new HelpTopic());
		var description = new FileConfiguration(loader.getResourceAsStream("plugin.yml"));
		for (String name : description.<Map<String, ?>>get("commands").keySet())
			helpMap.put("/" + name, new Command(name));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
		plugin.description = description;
		plugin.config = new File(plugins, description.getString("name") + "/config.yml");
		plugin.onEnable();
		return plugin;
	}

	public void run(String line) throws Exception
	{
		String[] word = line.split(" ");
		Player player = word.length > 1 ? players.computeIfAbsent(word[1], Player::new) : null;
		switch (word[0])
		{
		case "join" -> {
			String kick = call(new PlayerLoginEvent(), player, null);
			if (kick != null)
				System.out.println(word[1] + " is refused: " + kick);
			else if (online.add(player))
				broadcastMessage(call(new PlayerJoinEvent(), player, word[1] + " joined the game"));
		}
		case "quit" -> {
			online.remove(player);
			broadcastMessage(call(new PlayerQuitEvent(), player, word[1] + " left the game"));
		}
		case "chat" -> {
			var typed = new PlayerCommandPreprocessEvent();
			String command = call(typed, player, line.substring(line.indexOf('/')));
			if (!typed.isCancelled())
				command(player, command.substring(1));
		}
		case "perm" -> player.permissions.add(word[2]);
		case "whitelist" -> {
			if (word[1].equals("add"))
				players.computeIfAbsent(word[2], Player::new).whitelisted = true;
			else
				whitelist = word[1].equals("on");
		}
		case "ping" -> System.out.println("MOTD: " + callEvent(new ServerListPingEvent()).motd);
		default -> command(new CommandSender() {}, line);
		}
	}

	String call(PlayerEvent event, Player player, String message) throws Exception
	{
		event.player = player;
		event.message = message;
		return callEvent(event).message;
	}

	<E> E callEvent(E event) throws Exception
	{
		// Handlers run in reflection order with priority ignored, unlike Bukkit, which orders them
		// by EventPriority.
		for (var method : listener.getClass().getMethods())
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
				method.invoke(listener, event);
		return event;
	}

	void command(CommandSender sender, String line)
	{
		String[] word = line.split(" ");
		// An unregistered command is silently dropped, where Bukkit tells a player the command is
		// unknown.
		if (helpMap.get("/" + word[0]) instanceof Command command)
			command.executor.onCommand(sender, command, word[0], Arrays.copyOfRange(word, 1, word.length));
	}

	/**
	 * Keeps only the last listener and ignores the plugin, whereas Bukkit keeps every registered
	 * listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) { this.listener = listener; }
	public Bukkit getHelpMap() { return this; }
	public HelpTopic getHelpTopic(String name) { return helpMap.get(name); }
}

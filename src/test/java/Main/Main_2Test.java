/*
 * Runs the plugin inside the stub server and checks what it prints. Before each test the plugin is
 * loaded into a fresh temporary plugins folder. run then feeds console lines such as join, chat or
 * perm to the server and returns all standard output printed meanwhile. Tests that rewrite
 * config.yml expect the plugin to pick up the new values.
 */
package Main;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.*;

public class Main_2Test
{
	Bukkit server = new Bukkit();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Path config;

	@Before
	public void enable() throws Exception
	{
		// The stub players and server report everything by printing, so capturing System.out is
		// how the tests see the plugin's effects.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		File plugins = Files.createTempDirectory("plugins").toFile();
		server.load(getClass().getClassLoader(), plugins);
		config = plugins.toPath().resolve("Custom-Message/config.yml");
	}

	String run(String... lines) throws Exception
	{
		// Drops earlier output, including anything printed while enabling, so each assertion sees
		// only the lines run by this call.
		out.reset();
		for (String line : lines)
			server.run(line);
		return out.toString("UTF-8");
	}

	@Test
	public void enableWritesConfig()
	{
		assertTrue(Files.exists(config));
	}

	@Test
	public void messagereload() throws Exception
	{
		Files.writeString(config, "ReloadMessage:\n  message: New\n");
		// The first line goes through the console sender, so it is refused as a non-player. A is
		// denied until perm grants message.reload, and then gets the message from the rewritten
		// config.
		assertEquals("This command is for players only!\nA < §cDenied\nA < New\n", run("messagereload", "chat A /messagereload", "perm A message.reload", "chat A /messagereload"));
	}

	@Test
	public void help() throws Exception
	{
		assertEquals("A < §6Help: §e/messagereload\n", run("chat A /HELP", "chat A /help 2"));
	}

	@Test
	public void unknownCommand() throws Exception
	{
		assertEquals("A < §cUnknown\n", run("chat A /spawn home"));
	}

	@Test
	public void whitelist() throws Exception
	{
		assertEquals("B is refused: §cB not whitelisted\n", run("whitelist on", "join B"));
	}

	@Test
	public void motd() throws Exception
	{
		Files.writeString(config, "ServerMotdMessage:\n  message: '&aNew'\n");
		assertEquals("MOTD: §aNew\n", run("ping"));
	}

	@Test
	public void joinAndQuit() throws Exception
	{
		assertEquals("A health 20.0\nA food 20\nA < §eA joined\n", run("join A"));
		// Only the tail is checked because B's join prints its own lines before A quits.
		assertTrue(run("join B", "quit A").endsWith("B < §eA left\n"));
	}
}

/*
 * Drives the plug-in through an in-process Server: each test starts from a config naming the world
 * secret, with standard output and error captured in one buffer, and feeds lines of the form "name
 * /command" before checking the captured text. Worlds named with an underscore or listed in the
 * config must be neither listed nor joinable.
 */
package me.Thomas.Mudd;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import java.util.HashSet;
import java.util.logging.*;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.*;

public class MainTest {
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Path config = Paths.get("plugins/ServerSwitch/config.yml");
	private Server server;

	@Before
	public void start() throws Exception {
		Files.createDirectories(config.getParent());
		Files.write(config, "Worlds: [secret]".getBytes());
		System.setOut(new PrintStream(out, true));
		System.setErr(System.out);
		// Added only after System.err is redirected, since a ConsoleHandler writes to the stream
		// current when it is built; this puts logger output into the buffer.
		Logger.getLogger("Minecraft").addHandler(new ConsoleHandler());
		// The constructor enables the plug-in at once, so its startup output is already buffered;
		// new players start in the first world, world.
		server = new Server(getClass().getClassLoader(), "world", "world_nether", "lobby", "secret");
	}

	private String run(String line) {
		out.reset();
		server.run(line);
		return out.toString();
	}

	@Test
	public void enableKeepsAnEditedConfigOrWritesTheDefault() throws Exception {
		assertTrue(out.toString().contains("Version 0.3 by ExampleAuthor"));
		assertEquals("Worlds: [secret]", new String(Files.readAllBytes(config)));
		Files.delete(config);
		// The config was just deleted, so enabling writes the default afresh.
		new Server(getClass().getClassLoader());
		assertTrue(new String(Files.readAllBytes(config)).contains("Worlds: []"));
	}

	@Test
	public void aboutThroughGss() {
		assertTrue(run("Steve /gss").endsWith("© ExampleAuthor\n[Steve] \n"));
	}

	@Test
	public void helpThroughGssh() {
		assertTrue(run("Steve /gssh").endsWith("they chose.\n"));
	}

	@Test
	public void serverListsTheCurrentWorldAndThoseToJoin() {
		String list = run("Steve /server");
		assertTrue(list.contains("connected to: §7world") && list.contains("§6World\n") && list.contains("§6Lobby\n"));
		assertFalse(list.contains("_") || list.contains("Secret"));
		assertTrue(list.endsWith("that server.\n"));
		// A line starting with a slash comes from the console, which the plug-in refuses.
		assertTrue(run("/server").endsWith("use this command.\n"));
	}

	@Test
	public void serverTeleportsOrRefusesWithTheUsage() {
		assertTrue(run("Steve /server LOBBY").endsWith("Connecting to §7lobby\n"));
		// Players persist between lines, so Steve is still in lobby.
		assertTrue(run("Steve /server").contains("connected to: §7lobby"));
		String refused = "failed...\n[Steve] /server [server]\n";
		assertTrue(run("Steve /server nowhere").endsWith(refused));
		assertTrue(run("Steve /server SECRET").endsWith(refused));
		assertEquals("[Steve] /server [server]\n", run("Steve /server a b"));
	}

	@Test
	public void disableLogs() {
		server.shutdown();
		assertTrue(out.toString().contains("has been disabled"));
	}

	@Test
	public void withoutPermissionOnlyTheWarning() {
		for (String command : new String[] { "gss", "gssh", "server lobby" }) {
			out.reset();
			// An empty permission set makes every permission check fail.
			server.dispatchCommand(new CommandSender("Guest", new HashSet<>()), command);
			assertEquals("[Guest] §7[§4WARNING§7] §cIt seems you don't have permission to perform this command.\n", out.toString());
		}
	}
}

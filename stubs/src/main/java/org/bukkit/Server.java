// Stand-in for a Bukkit server: loads a plug-in's jar, then runs lines typed on standard input.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<World> worlds = new ArrayList<>();
	private final Map<String, Command> commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Set<String> permissions = new HashSet<>();
	private final Map<String, Player> players = new HashMap<>();
	private final JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		URL[] jar = { new File(args[0]).toURI().toURL() };
		Server server = new Server(new URLClassLoader(jar, Server.class.getClassLoader()), Arrays.copyOfRange(args, 1, args.length));
		Scanner in = new Scanner(System.in);
		for (String line; in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop");) {
			server.run(line);
		}
		server.shutdown();
	}

	public Server(ClassLoader loader, String... worldNames) throws ReflectiveOperationException {
		for (String name : worldNames) {
			worlds.add(new World(name));
		}
		Bukkit.server = this;
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.get("main")).newInstance();
		Map<String, Map<String, Object>> section = description.get("commands");
		section.forEach((name, options) -> {
			Command command = new Command(name, (String) options.getOrDefault("usage", "/" + name));
			commands.put(name, command);
			for (Object alias : (List<?>) options.getOrDefault("aliases", Collections.emptyList())) {
				commands.put(alias.toString(), command);
			}
		});
		section = description.get("permissions");
		section.forEach((name, options) -> {
			// Only permissions whose default is true are granted, all to every player through one
			// shared set; Bukkit also accepts op and not op, and a missing default means op.
			if (Boolean.TRUE.equals(options.get("default"))) {
				permissions.add(name);
			}
		});
		plugin.onEnable();
	}

	public List<World> getWorlds() {
		return worlds;
	}

	public World getWorld(String name) {
		return worlds.stream().filter(world -> world.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public void run(String line) {
		String[] words = line.split(" +", 2);
		if (line.startsWith("/")) {
			dispatchCommand(new CommandSender(null, null), line.substring(1));
		} else if (words.length == 2) {
			Player player = players.computeIfAbsent(words[0], name -> new Player(name, permissions, worlds.get(0)));
			dispatchCommand(player, words[1].replaceFirst("^/", ""));
		}
	}

	/**
	 * Returns nothing, unlike Bukkit's, which returns whether a command was found.
	 */
	public void dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		Command command = commands.get(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		try {
			if (!plugin.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				sender.sendMessage(command.usage.replace("<command>", words[0]));
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred: " + e);
		}
	}

	public void shutdown() {
		plugin.onDisable();
	}
}

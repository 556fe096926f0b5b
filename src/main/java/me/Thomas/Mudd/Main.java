/*
 * Treats each loaded world as a "server" that players can list and join. On enable it writes the
 * default config.yml if none exists, and it reads the "Worlds" list of blocked worlds. onCommand
 * picks a branch by command name or typed label: an about screen, a help screen, or /server. With
 * no arguments /server lists the worlds a player can join, and with one argument it teleports the
 * player to that world's spawn. Each branch checks a permission first and returns true once it has
 * replied.
 */
package me.Thomas.Mudd;

import java.io.File;
import java.util.List;
import java.util.logging.Logger;

import org.apache.commons.lang.WordUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.Configuration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	/**
	 * Uses the shared logger named "Minecraft", so these messages go to the server's main log.
	 */
	public final Logger logger = Logger.getLogger("Minecraft");
	/**
	 * Set to null when the plugin is disabled.
	 */
	public static Main plugin;
	private Configuration config;

	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		logger.info(pdfFile.getName() + " Unloading all of the listener events...");
		this.logger.info(pdfFile.getName() + " by ExampleAuthor has been disabled! :(");
		plugin = null;
	}

	@Override
	public void onEnable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " - Loading all of the listener events...");
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " by ExampleAuthor has been enabled! :)");

		// Copies the bundled config.yml into the data folder only when no file is there yet, so an
		// edited config is kept.
		File configFile = new File(getDataFolder(), "config.yml");
		if (!configFile.exists()) {
			saveDefaultConfig();
		}

		this.config = getConfig();

	}

	/**
	 * Uses section-sign colour codes: §7 is gray, §4 dark red and §9 blue.
	 */
	String warningprefix = "§7[§4WARNING§7]";
	String serverprefix = "§7Server§9 > ";

	// Worlds listed here are hidden from the /server list
	List<String> blockedworlds = getConfig().getStringList("Worlds");

	/**
	 * Returning true means the command was handled. Returning false makes Bukkit print the
	 * command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		// Either the command's registered name or the typed gss label matches.
		if (cmd.getName().equalsIgnoreCase("ghettoserverswitcher") || commandLabel.equalsIgnoreCase("gss")) {
			// The about screen and the help screen both check the same help permission.
			if (!sender.hasPermission("ghettoserverswitcher.help")) {
				sender.sendMessage(this.warningprefix + " " + ChatColor.RED + "It seems you don't have permission to perform this command.");
				return true;
			}
			sender.sendMessage(ChatColor.GRAY + "------" + ChatColor.GOLD + "GhettoServerSwitch About" + ChatColor.GRAY + "------");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GREEN + "Author:" + ChatColor.RED + " ExampleAuthor");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GREEN + "Version:" + ChatColor.RED + " 0.3");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GREEN + "My YouTube Channel:" + ChatColor.GOLD + " https://videos.author.example");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GREEN + "My Website:" + ChatColor.GOLD + " https://www.author.example");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GREEN + "Cheap Server Hosting:" + " https://hosting.author.example");
			sender.sendMessage(ChatColor.GREEN + "Use coupon code " + ChatColor.RED + "ExampleCoupon " + ChatColor.GREEN + " for 20% off");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.GREEN + "Copyright: " + ChatColor.RED + " Copyright 2016 © ExampleAuthor");
			sender.sendMessage("");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("ghettoserverswitcherhelp") || commandLabel.equalsIgnoreCase("gssh")) {
			if (!sender.hasPermission("ghettoserverswitcher.help")) {
				sender.sendMessage(this.warningprefix + " " + ChatColor.RED + "It seems you don't have permission to perform this command.");
				return true;
			}
			sender.sendMessage(ChatColor.GRAY + "------" + ChatColor.GOLD + "GhettoServerSwitch Help" + ChatColor.GRAY + "------");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/server - " + "Lists all the servers that you can join");
			sender.sendMessage("");
			sender.sendMessage(ChatColor.LIGHT_PURPLE + "/server <server> - Allows the player to go to the server they chose.");
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("server")) {
			if (!sender.hasPermission("ghettoserverswitcher.server")) {
				sender.sendMessage(this.warningprefix + " " + ChatColor.RED + "It seems you don't have permission to perform this command.");
				return true;
			}
			// The sender is cast to Player further down, so consoles and other non-player senders
			// stop here.
			if (!(sender instanceof Player)) {
				sender.sendMessage(this.warningprefix + ChatColor.RED + " Only players can use this command.");
				return true;
			}
			// The array is sized to the current world count, so the loop below fills every slot.
			String[] worldNames = new String[Bukkit.getServer().getWorlds().size()];
			int count = 0;
			for (World w : Bukkit.getServer().getWorlds()) {
				worldNames[count] = w.getName();
				count++;
			}
			if (args.length == 0) {
				Player p = (Player) sender;
				sender.sendMessage(this.serverprefix + ChatColor.GOLD + "You are currently connected to: " + ChatColor.GRAY + p.getWorld().getName());
				sender.sendMessage("");
				sender.sendMessage(this.serverprefix + ChatColor.GOLD + "Here is a list of servers that you can join.");
				for (String s : worldNames) {
					// Skip blocked worlds and dimension worlds such as world_nether
					if (!this.blockedworlds.contains(s)) {
						// A name with an underscore is left out, so "world_nether" is hidden.
						// "survival" is shown as "Survival", because capitalizeFully lowercases
						// the name and then capitalizes each word.
						if (!s.contains("_")) {
							sender.sendMessage(this.serverprefix + ChatColor.GOLD + WordUtils.capitalizeFully(s));
						}
					}
				}
				sender.sendMessage("");
				sender.sendMessage(this.serverprefix + ChatColor.GOLD + "Do /server <server> to join that server.");
				return true;
			}
			// The blocked check uses the world's own name. The underscore filter is not applied
			// here, so a world left out of the list can still be joined by typing its exact name.
			if (args.length == 1) {
				World world = Bukkit.getServer().getWorld(args[0]);
				if (world != null && !this.blockedworlds.contains(world.getName())) {
					Player player = (Player) sender;
					player.teleport(world.getSpawnLocation());
					sender.sendMessage(this.serverprefix + ChatColor.GOLD + "Connecting to " + ChatColor.GRAY + world.getName());
					return true;
				}
				// After this message the method falls through to return false. Two or more
				// arguments also end there, with no message.
				sender.sendMessage(this.warningprefix + ChatColor.RED + " This server is not in our database, teleportation failed...");
			}
			return false;
		}
		// Commands that match none of the three branches are left unhandled.
		return false;
	}

}

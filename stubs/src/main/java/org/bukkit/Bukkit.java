/*
 * Runs the plug-in named in plugin.yml and replays standard-input lines as joins, places, breaks,
 * gives, closes, ticks and commands. Unlike Bukkit, getWorld ignores its name and returns the
 * single world, and fire() calls handlers without priorities, choosing them by exact event class.
 */
package org.bukkit;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.*;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

// Stand-in for Bukkit and the server: main() runs the plug-in of plugin.yml, driven by standard input (see README).
public class Bukkit {
	public static World world;
	public static Map<String, Command> commands;
	static Map<String, Player> players;
	static List<Listener> listeners;

	public static World getWorld(String name){ return world; }
	public static Inventory createInventory(Object holder, int size, String title){ return new Inventory(size, title); }
	public Bukkit getPluginManager(){ return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin){ listeners.add(listener); }

	static boolean fire(Event e, Player p, Block b, Inventory i) throws Exception {
		e.player = p;
		e.block = b;
		e.inventory = i;
		for(Listener l : listeners)
			for(Method m : l.getClass().getMethods())
				if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == e.getClass())
					m.invoke(l, e);
		return e.cancelled;
	}

	static Block at(String[] w, int i){ return world.getBlockAt(Integer.parseInt(w[i]), Integer.parseInt(w[i + 1]), Integer.parseInt(w[i + 2])); }

	public static void main(String[] args) throws Exception {
		world = new World();
		commands = new HashMap<>();
		players = new HashMap<>();
		listeners = new ArrayList<>();
		BukkitRunnable.tasks.clear();
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		for(Object name : ((Map<?, ?>)yml.get("commands")).keySet())
			commands.put((String)name, new Command());
		JavaPlugin plugin = (JavaPlugin)Class.forName((String)yml.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		System.out.println();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;){
			System.out.println("> " + line);
			String[] w = line.split(" ");
			if(w[0].equals("stop"))
				break;
			try {
				Player p = players.get(w[1]);
				switch(w[0]){
					case "join":
						players.put(w[1], new Player(w[1], Arrays.asList(w).subList(2, w.length)));
						break;
					case "place":
						Block b = at(w, 3);
						b.setType(Material.valueOf(w[2]));
						fire(new BlockPlaceEvent(), p, b, null);
						break;
					case "break":
						b = at(w, 2);
						if(!fire(new BlockBreakEvent(), p, b, null))
							b.setType(Material.AIR);
						break;
					case "give":
						(p.open != null ? p.open : p.inventory).addItem(new ItemStack(Material.valueOf(w[2]), Integer.parseInt(w[3])));
						break;
					case "close":
						fire(new InventoryCloseEvent(), p, null, p.open);
						p.open = null;
						break;
					case "inv":
						System.out.println("[" + w[1] + " inventory] " + p.inventory);
						break;
					case "tick":
						BukkitRunnable.tick(Integer.parseInt(w[1]));
						break;
					default:
						CommandSender s = w[0].equals("console") ? new CommandSender("console") : players.get(w[0]);
						String label = w[1].substring(1);
						commands.get(label).executor.onCommand(s, commands.get(label), label, Arrays.copyOfRange(w, 2, w.length));
				}
			}
			catch(Exception e){
				System.out.println(e);
			}
		}
		plugin.onDisable();
		System.out.println();
	}
}

/*
 * Tracks the loaded mines plus two session maps: the mine each player is editing and the mine each
 * open drops inventory belongs to. initialize builds a mine from every child of the database's
 * Ores section, so the database must be loaded first. The command methods find mines by name
 * without regard to case, reply with messages, and persist through OreBase.save or by removing the
 * mine's section.
 */
package me.sky.ore.managers;

import java.util.*;

import me.sky.ore.commands.Message;
import me.sky.ore.main.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class OreManager {
	public List<OreBase> activeOres = new ArrayList<>();
	public Map<Player, OreBase> editing = new HashMap<>();
	public Map<Inventory, OreBase> dropsEditors = new HashMap<>();
	
	public static OreManager getManager(){
		return Main.oreManager;
	}
	
	public void initialize(){
		YamlConfiguration ores = Main.database.getConfig().getConfigurationSection("Ores");
		for(String name : ores.getKeys(false))
			activeOres.add(new OreBase(name, ores.getConfigurationSection(name)));
	}
	
	/**
	 * Linear search where the first case-insensitive match wins, so q and Q name the same mine.
	 */
	public OreBase getOreBase(String name){
		for(OreBase ob : activeOres)
			if(ob.name.equalsIgnoreCase(name))
				return ob;
		return null;
	}
	
	public boolean containsOreBase(String name){
		return getOreBase(name) != null;
	}
	
	/**
	 * Sends MineNotFound itself; callers just return on null.
	 */
	private OreBase findOreBase(Player p, String name){
		OreBase ob = getOreBase(name);
		if(ob == null)
			p.sendMessage(Message.getMessage("MineNotFound"));
		return ob;
	}
	
	public void createOreBase(Player p, String name){
		OreBase ob = new OreBase(name);
		activeOres.add(ob);
		ob.save();
		p.sendMessage(Message.getMessage("MineCreated"));
	}
	
	public void removeOreBase(Player p, String name){
		OreBase ob = findOreBase(p, name);
		if(ob == null)
			return;
		
		activeOres.remove(ob);
		// Also ends every edit session on this mine, so those players' later places and breaks
		// leave it alone.
		editing.values().removeIf(ob::equals);
		Main.database.getConfig().set("Ores."+ob.name, null);
		Main.database.saveConfig();
		p.sendMessage(Message.getMessage("MineDeleted").replace("%mine%", ob.name));
	}
	
	public void editOreBase(Player p, String name){
		OreBase ob = findOreBase(p, name);
		if(ob == null)
			return;
		
		// Editing the mine a player is already editing turns editing off; naming any other mine
		// switches the session to that one.
		if(editing.get(p) == ob){
			editing.remove(p);
			p.sendMessage(Message.getMessage("EditingDisabled").replace("%mine%", ob.name));
		}else{
			editing.put(p, ob);
			p.sendMessage(Message.getMessage("EditingEnabled").replace("%mine%", ob.name));
		}
	}
	
	// Opens the mine's drops; EventManager takes them back when the inventory is closed.
	public void editDrops(Player p, String name){
		OreBase ob = findOreBase(p, name);
		if(ob == null)
			return;
		
		Inventory inv = Bukkit.createInventory(p, 54, ob.name);
		inv.addItem(ob.drops.toArray(new ItemStack[0]));
		dropsEditors.put(inv, ob);
		p.openInventory(inv);
	}
	
	public void showInfo(Player p, String name){
		OreBase ob = getOreBase(name);
		String[] labels = {"ID", "Durability", "RegTime", "MineSound", "SoundPitch", "BCount", "DCount", "BLocations"};
		// BLocations gets an empty value so it reads as a heading for the per-block x, y, z lines
		// below.
		Object[] values = {ob.name, ob.durability, ob.regenerateTime, ob.mineSound, ob.soundPitch, ob.blocks.size(), ob.drops.size(), ""};
		for(int i = 0; i < labels.length; i++)
			p.sendMessage("§a"+Message.getMessage("Info-"+labels[i])+": §f"+values[i]);
		for(Location l : ob.blocks.keySet())
			p.sendMessage("  §7─ §f"+l.getBlockX()+", "+l.getBlockY()+", "+l.getBlockZ());
	}
}

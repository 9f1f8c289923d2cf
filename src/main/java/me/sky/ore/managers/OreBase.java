/*
 * Holds one mine as public fields that EventManager and OreManager change directly: block
 * positions with their original materials, drop items, durability counters, regeneration time and
 * sound. save() writes these into the shared database configuration and file, in the text form
 * that the second constructor parses back.
 */
package me.sky.ore.managers;

import java.util.*;

import me.sky.ore.main.Main;

import org.bukkit.*;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.inventory.ItemStack;

public class OreBase {
	public String name;
	public Map<Location, Material> blocks = new HashMap<>();
	public List<ItemStack> drops = new ArrayList<>();
	public int regenerateTime = 60, defaultDurability = 10, durability = 10;
	public Sound mineSound = Sound.BLOCK_STONE_BREAK;
	public float soundPitch = 1;
	
	public OreBase(String name){
		this.name = name;
	}
	
	// Reads the mine back from Ores.<name> in database.yml.
	public OreBase(String name, YamlConfiguration c){
		this(name);
		for(String s : c.getStringList("Blocks")){
			String[] v = s.split(",");
			// Entries look like world,1,64,1,COAL_ORE, as save() writes them; a world name the
			// server does not know gives a Location with a null world.
			blocks.put(new Location(Bukkit.getWorld(v[0]), Integer.parseInt(v[1]), Integer.parseInt(v[2]), Integer.parseInt(v[3])), Material.valueOf(v[4]));
		}
		for(String s : c.getStringList("Drops")){
			String[] v = s.split(",");
			// Only material and amount are kept, e.g. COAL,2.
			drops.add(new ItemStack(Material.valueOf(v[0]), Integer.parseInt(v[1])));
		}
		regenerateTime = c.getInt("RegenerateTime");
		defaultDurability = c.getInt("DefaultDurability");
		durability = c.getInt("Durability");
		mineSound = Sound.valueOf(c.getString("MineSound"));
		soundPitch = (float)c.getDouble("SoundPitch");
	}
	
	public void save(){
		List<String> b = new ArrayList<>(), d = new ArrayList<>();
		for(Map.Entry<Location, Material> e : blocks.entrySet()){
			Location l = e.getKey();
			b.add(l.getWorld().getName()+","+l.getBlockX()+","+l.getBlockY()+","+l.getBlockZ()+","+e.getValue());
		}
		for(ItemStack i : drops)
			d.add(i.getType()+","+i.getAmount());
		
		// createSection puts a new empty section at this path, so blocks or drops no longer in the
		// maps drop out of the file too.
		YamlConfiguration c = Main.database.getConfig().createSection("Ores."+name);
		c.set("Blocks", b);
		c.set("Drops", d);
		c.set("RegenerateTime", regenerateTime);
		c.set("DefaultDurability", defaultDurability);
		c.set("Durability", durability);
		c.set("MineSound", mineSound.name());
		c.set("SoundPitch", soundPitch);
		Main.database.saveConfig();
	}
}

/*
 * setType here also prints each change of type.
 */
package org.bukkit.block;

import org.bukkit.*;

// Stand-in for Bukkit's Block.
public class Block {
	Location location;
	Material type = Material.AIR;
	public Block(Location location){ this.location = location; }
	public Location getLocation(){ return location.clone(); }
	public Material getType(){ return type; }
	public void setType(Material m){
		if(m != type)
			System.out.println("[" + location.getWorld().getName() + "] " + location + " " + m);
		type = m;
	}
}

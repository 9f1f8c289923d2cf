/*
 * distance here ignores the worlds, where Bukkit throws IllegalArgumentException for locations in
 * different worlds.
 */
package org.bukkit;

import org.bukkit.block.Block;

// Stand-in for Bukkit's Location.
public class Location {
	World world;
	double x, y, z;
	public Location(World world, double x, double y, double z){ this.world = world; this.x = x; this.y = y; this.z = z; }
	public World getWorld(){ return world; }
	public Block getBlock(){ return world.getBlockAt(getBlockX(), getBlockY(), getBlockZ()); }
	public Chunk getChunk(){ return new Chunk(); }
	public int getBlockX(){ return (int)Math.floor(x); }
	public int getBlockY(){ return (int)Math.floor(y); }
	public int getBlockZ(){ return (int)Math.floor(z); }
	public Location clone(){ return new Location(world, x, y, z); }
	public Location add(double x, double y, double z){ this.x += x; this.y += y; this.z += z; return this; }
	public double distance(Location l){ return Math.hypot(Math.hypot(x - l.x, y - l.y), z - l.z); }
	public boolean equals(Object o){ return o instanceof Location && ((Location)o).world == world && o.toString().equals(toString()); }
	public int hashCode(){ return toString().hashCode(); }
	public String toString(){ return format(x) + "," + format(y) + "," + format(z); }
	static String format(double d){ return d == Math.floor(d) ? "" + (long)d : "" + d; }
}

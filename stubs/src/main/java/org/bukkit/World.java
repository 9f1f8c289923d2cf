/*
 * getName always returns world, whatever the world.
 */
package org.bukkit;

import java.util.*;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

// Stand-in for Bukkit's World.
public class World {
	Map<Location, Block> blocks = new HashMap<>();
	public String getName(){ return "world"; }
	public Block getBlockAt(int x, int y, int z){ return blocks.computeIfAbsent(new Location(this, x, y, z), Block::new); }
	public List<Player> getPlayers(){ return new ArrayList<>(Bukkit.players.values()); }
}

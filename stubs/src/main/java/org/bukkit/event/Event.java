/*
 * Every event here has setCancelled, unlike Bukkit.
 */
package org.bukkit.event;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

// Stand-in for Bukkit's Event.
public class Event {
	public Player player;
	public Block block;
	public Inventory inventory;
	public boolean cancelled;
	public Player getPlayer(){ return player; }
	public Block getBlock(){ return block; }
	public Inventory getInventory(){ return inventory; }
	public void setCancelled(boolean cancelled){ this.cancelled = cancelled; }
}

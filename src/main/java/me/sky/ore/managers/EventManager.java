/*
 * Applies block placing, block breaking and inventory closing to OreManager's mines. A player
 * editing a mine adds the blocks they place to it. Any other break of a mine block is cancelled
 * and spends one point of that mine's shared durability for a sound and, if the mine has drops, a
 * random one; the last point turns its blocks to bedrock until a delayed task restores them.
 * Closing a drops editor replaces the mine's drops and saves them.
 */
package me.sky.ore.managers;

import java.util.Map;

import me.sky.ore.commands.Message;
import me.sky.ore.main.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

public class EventManager implements Listener{
	
	public static BukkitRunnable actionBar;
	
	@EventHandler
	public void onBlockPlace(BlockPlaceEvent e){
		OreBase ob = OreManager.getManager().editing.get(e.getPlayer());
		if(ob != null)
			ob.blocks.put(e.getBlock().getLocation(), e.getBlock().getType());
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e){
		Player p = e.getPlayer();
		Location loc = e.getBlock().getLocation();
		OreBase edited = OreManager.getManager().editing.get(p);
		// A block of the edited mine leaves it and breaks as usual.
		if(edited != null && edited.blocks.remove(loc) != null)
			return;
		
		for(OreBase ob : OreManager.getManager().activeOres){
			if(!ob.blocks.containsKey(loc))
				continue;
			
			e.setCancelled(true);
			// Zero means the mine is waiting to regenerate, so breaks there stay cancelled with no
			// drop or sound.
			if(ob.durability <= 0)
				return;
			
			if(!ob.drops.isEmpty() && !p.getInventory().addItem(ob.drops.get(Main.rand.nextInt(ob.drops.size()))).isEmpty())
				p.sendMessage(Message.getMessage("NoSpace"));
			p.playSound(loc, ob.mineSound, 1f, ob.soundPitch);
			// With durability 2, the first hit leaves 1 and returns; the second reaches 0 and
			// falls through.
			if(--ob.durability > 0)
				return;
			
			for(Location l : ob.blocks.keySet())
				l.getBlock().setType(Material.BEDROCK);
			new BukkitRunnable(){
				@Override
				public void run(){
					for(Map.Entry<Location, Material> b : ob.blocks.entrySet())
						b.getKey().getBlock().setType(b.getValue());
					ob.durability = ob.defaultDurability;
				}
			}.runTaskLater(Main.plugin, ob.regenerateTime * 20L);
			return;
		}
	}
	
	@EventHandler
	public void onInventoryClose(InventoryCloseEvent e){
		OreBase ob = OreManager.getManager().dropsEditors.remove(e.getInventory());
		if(ob == null)
			return;
		
		ob.drops.clear();
		for(ItemStack item : e.getInventory().getContents())
			if(item != null)
				ob.drops.add(item);
		ob.save();
		e.getPlayer().sendMessage(Message.getMessage("DropsSuccess").replace("%mine%", ob.name));
	}
}

/*
 * Sounds, particles, opened inventories and action bars are only printed; getLocation is always
 * 0,64,0, and an op entry passes every permission check.
 */
package org.bukkit.entity;

import java.util.List;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

// Stand-in for Bukkit's Player, at 0,64,0.
public class Player extends CommandSender {
	public List<String> permissions;
	public Inventory inventory = Bukkit.createInventory(null, 36, "Inventory"), open;
	public Player(String name, List<String> permissions){ super(name); this.permissions = permissions; }
	public boolean hasPermission(String permission){ return permissions.contains(permission) || permissions.contains("op"); }
	public void sendMessage(String[] messages){ for(String m : messages) sendMessage(m); }
	public Inventory getInventory(){ return inventory; }
	public void openInventory(Inventory i){ open = i; print(" opens", i.title + ": " + i); }
	public void playSound(Location l, Sound sound, float volume, float pitch){ print(" hears", sound + " pitch " + pitch); }
	public void spawnParticle(Particle particle, Location l, int count, double x, double y, double z, double speed){ print(" sees", particle + " x" + count + " at " + l); }
	public Location getLocation(){ return new Location(Bukkit.world, 0, 64, 0); }
	public Player spigot(){ return this; }
	public void sendMessage(ChatMessageType type, BaseComponent... text){ print(" action bar", BaseComponent.toLegacyText(text)); }
}

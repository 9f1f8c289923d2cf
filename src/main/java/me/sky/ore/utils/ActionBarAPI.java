/*
 * Schedules a task that starts at once and repeats every 20 ticks, showing each player in
 * OreManager's editing map the ActionBarEditing text with their mine's name on the action bar; the
 * task is kept in EventManager.actionBar.
 */
package me.sky.ore.utils;

import java.util.Map;

import me.sky.ore.commands.Message;
import me.sky.ore.main.Main;
import me.sky.ore.managers.EventManager;
import me.sky.ore.managers.OreBase;
import me.sky.ore.managers.OreManager;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class ActionBarAPI {
	
	public static void onEnable(){
		EventManager.actionBar = new BukkitRunnable(){
			@Override
			public void run(){
				for(Map.Entry<Player, OreBase> e : OreManager.getManager().editing.entrySet())
					e.getKey().spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Message.getMessage("ActionBarEditing").replace("%mine%", e.getValue().name)));
			}
		};
		EventManager.actionBar.runTaskTimer(Main.plugin, 0, 20L);
	}
}

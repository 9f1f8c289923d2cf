/*
 * Fetches a messages.yml text by key, converting its & color codes into chat colors.
 */
package me.sky.ore.commands;

import me.sky.ore.main.Main;

import net.md_5.bungee.api.ChatColor;

public class Message {
	public static String getMessage(String id){
		return ChatColor.translateAlternateColorCodes('&', Main.messages.getConfig().getString(id));
	}
}

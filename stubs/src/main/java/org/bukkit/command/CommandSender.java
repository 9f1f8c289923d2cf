/*
 * Messages print to standard output, colours stripped.
 */
package org.bukkit.command;

import net.md_5.bungee.api.ChatColor;

// Stand-in for Bukkit's CommandSender.
public class CommandSender {
	public String name;
	public CommandSender(String name){ this.name = name; }
	public void sendMessage(String message){ print("", message); }
	protected void print(String what, String text){ System.out.println("[" + name + what + "] " + ChatColor.stripColor(text)); }
}

/*
 * getServer returns a new Bukkit object each call.
 */
package org.bukkit.plugin.java;

import java.io.InputStream;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

// Stand-in for Bukkit's JavaPlugin.
public class JavaPlugin {
	public void onEnable(){}
	public void onDisable(){}
	public Command getCommand(String name){ return Bukkit.commands.get(name); }
	public Bukkit getServer(){ return new Bukkit(); }
	public InputStream getResource(String name){ return getClass().getClassLoader().getResourceAsStream(name); }
}

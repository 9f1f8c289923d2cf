/*
 * Wraps one YAML file: create() makes its parent folders and loads it, and only then do getConfig,
 * setDefault and saveConfig have a configuration to work on. setDefault loads a resource bundled
 * with the plug-in as defaults; saveConfig prints an IOException instead of throwing it.
 */
package me.sky.ore.main;

import java.io.*;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
	private File file;
	private JavaPlugin plugin;
	private YamlConfiguration config;
	
	public Config(String folder, String name, JavaPlugin plugin){
		this.file = new File(folder, name);
		this.plugin = plugin;
	}
	
	public void create(){
		file.getParentFile().mkdirs();
		config = YamlConfiguration.loadConfiguration(file);
	}
	
	public boolean exists(){
		return file.exists();
	}
	
	public File toFile(){
		return file;
	}
	
	public void setDefault(String name){
		InputStream in = plugin.getResource(name);
		if(in != null)
			config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(in)));
	}
	
	public YamlConfiguration getConfig(){
		return config;
	}
	
	public void saveConfig(){
		try {
			config.save(file);
		}
		catch(IOException e){
			e.printStackTrace();
		}
	}
}

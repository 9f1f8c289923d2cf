/*
 * Plugin entry point that builds shared state in static fields on enable: the plugin instance, a
 * Random, the database and messages configs, and the ore manager. The configs load first. Then the
 * manager is created and initialized, both command labels are bound to separate CommandHandler
 * instances, and the event listener is registered. A repeating task then draws particles over
 * every stored block of each mine whose area is loaded. Other classes reach this state through the
 * statics; for example, Message reads messages.
 */
package me.sky.ore.main;

import java.util.Random;

import me.sky.ore.commands.CommandHandler;
import me.sky.ore.managers.EventManager;
import me.sky.ore.managers.OreBase;
import me.sky.ore.managers.OreManager;
import me.sky.ore.utils.ActionBarAPI;
import me.sky.ore.utils.ParticleEffect;

import org.bukkit.Location;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin{
	
	//Instances
	public static Main plugin;
	public static Config database;
	public static Config messages;
	public static OreManager oreManager;
	public static Random rand;
	//End Of Instances
	
	@Override
	public void onEnable(){
		plugin = this;
		rand = new Random();
		
		// Both configs are set before the manager and handlers are created, so the database and
		// messages fields are filled by the time anything else in onEnable runs.
		setupDatabaseConfig();
		setupMessagesConfig();
		
		//Class Setup
		oreManager = new OreManager();
		oreManager.initialize();
		
		//Commands Setup
		getCommand("ro").setExecutor(new CommandHandler());
		getCommand("regeneratingores").setExecutor(new CommandHandler());
		
		//EventManager Setup
		ActionBarAPI.onEnable();
		getServer().getPluginManager().registerEvents(new EventManager(), this);
		System.out.print("Regenerating Ores >> Enabled");
		
		//Particle Effect Setup
		BukkitRunnable particles = new BukkitRunnable(){

			@Override
			public void run() {
				// The timer starts with no delay and repeats every 20 ticks, which is one second
				// at the normal tick rate; mines with no blocks are skipped.
				for(OreBase ob : OreManager.getManager().activeOres){
					if(ob.blocks.size() > 0){
						// Only the chunk of the first block in the map is checked, and that result
						// decides for every block of the mine.
						if(((Location)ob.blocks.keySet().toArray()[0]).getChunk().isLoaded()){
							for(Location loc : ob.blocks.keySet()){
								Location center = loc.clone();
								// Shifting by half a block on each axis puts the effect at the
								// block's centre instead of its corner, e.g. 10,64,-3 becomes
								// 10.5,64.5,-2.5.
								center.add(0.5, 0.5, 0.5);
								
								//Play the particle effect
								ParticleEffect.FIREWORKS_SPARK.display(0.5f, 0.5f, 0.5f, 0f, 5, center, 20);
							}
						}
					}
				}
			}
			
		};
		
		//Start the particle effect
		particles.runTaskTimer(this, 0, 20L);
	}
	
	@Override
	public void onDisable(){
		// Stops the action bar held in EventManager's static field before the plugin shuts down.
		EventManager.actionBar.cancel();
		System.out.print("Regenerating Ores >> Disabled");
	}
	
	//Database Setup
	private void setupDatabaseConfig(){
		Config config = new Config("plugins/RegeneratingOres", "database.yml", this);
		config.create();
		// Defaults are written only when the file was missing; an existing database.yml is used as
		// it is.
		if(!config.exists() || !config.toFile().exists()){
			config.setDefault("database.yml");
			// The empty Ores section is the parent that /ro list reads mine names from.
			config.getConfig().createSection("Ores");
			config.getConfig().options().copyDefaults(true);
			config.saveConfig();
		}
		
		database = config;
	}
	//End Of Database Setup
	
	//Messages Setup
	private void setupMessagesConfig(){
		Config config = new Config("plugins/RegeneratingOres", "messages.yml", this);
		
		config.create();
		// The default texts below are set and saved only for a fresh file, so edits to an existing
		// messages.yml are kept.
		if(!config.exists() || !config.toFile().exists()){
			config.setDefault("messages.yml");
			// Texts may carry & color codes, which Message.getMessage converts, and %mine%
			// placeholders, which callers replace with the mine name, as the save command does
			// with SaveSuccess.
			config.getConfig().set("NoPermission", "&4You don't have access to this command!");
			config.getConfig().set("AvailableCommands", "Available Commands");
			config.getConfig().set("CreateCommand", "Create a Regenerating Ores Mine");
			config.getConfig().set("SaveCommand", "Save a Regenerating Ores Mine to database");
			config.getConfig().set("DeleteCommand", "Delete a Regenerating Ores Mine");
			config.getConfig().set("EditCommand", "Edit a Regenerating Ores Mine");
			config.getConfig().set("DropsCommand", "Edit a Regenerating Ores Mine Drops");
			config.getConfig().set("SetCommand", "Set a Regenerating Ores Mine Flags");
			config.getConfig().set("ListCommand", "List all Regenerating Ores Mines");
			config.getConfig().set("InfoCommand", "Displays all the information about a Regenerating Ores Mine");
			config.getConfig().set("MineAlreadyExists", "&aThis mine already exists");
			config.getConfig().set("EditingEnabled", "&aYou entered edit mode for %mine% mine!");
			config.getConfig().set("EditingDisabled", "&aYou exited edit mode for %mine% mine!");
			config.getConfig().set("MineNotFound", "&cThis mine doesn't exists!");
		    config.getConfig().set("MineCreated", "&cYou created a Regenerating Ore Mine!");
		    config.getConfig().set("MineDeleted", "&cSuccessfully deleted %mine% mine!");
		    config.getConfig().set("SaveSuccess", "&cSuccessfully saved %mine% mine!");
		    config.getConfig().set("DropsSuccess", "&cSuccessfully edited the %mine% mines drops!");
		    config.getConfig().set("NoSpace", "&cNot enough space in inventory!");
		    config.getConfig().set("FlagNotFound", "&cThis flag doesn't exists!");
		    config.getConfig().set("NumberExpected", "&cNumber Expected!");
		    config.getConfig().set("SoundNotFound", "&cThis sound effect doesn't exists!");
		    config.getConfig().set("ActionBarEditing", "&c&lEditing %mine% mine!");
		    config.getConfig().set("ValueUpdated", "&aValue updated!");
		    config.getConfig().set("NoMineFound", "There are no mines created!");
		    config.getConfig().set("Mines", "Mines");
		    config.getConfig().set("Info-ID", "ID");
		    config.getConfig().set("Info-Durability", "Durability");
		    config.getConfig().set("Info-RegTime", "Regeneration Time");
		    config.getConfig().set("Info-MineSound", "Mine Sound");
		    config.getConfig().set("Info-SoundPitch", "Mine Sound Pitch");
		    config.getConfig().set("Info-BCount", "Blocks Count");
		    config.getConfig().set("Info-DCount", "Drops Count");
		    config.getConfig().set("Info-BLocations", "Block Locations");
			config.getConfig().options().copyDefaults(true);
			config.saveConfig();
		}
		
		messages = config;
	}
	//End Of Messages Setup
}

/*
 * Handles the plugin's player commands. With no arguments it prints a help list; otherwise the
 * first argument picks a subcommand, matched without regard to case. Each subcommand checks its
 * own permission, then the argument count, then usually whether the named mine exists. It then
 * hands off to the OreManager singleton or changes an OreBase directly. Mine names are lowercased
 * before most lookups, and flag changes made through set are written at once with save. All reply
 * texts come from Message.getMessage, so their wording lives in messages.yml.
 */
package me.sky.ore.commands;

import me.sky.ore.main.Main;
import me.sky.ore.managers.OreBase;
import me.sky.ore.managers.OreManager;

import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Runs both the /ro and /regeneratingores labels, one instance per label. A check that fails
 * here returns false.
 */
public class CommandHandler implements CommandExecutor{
	
	/**
	 * Returns false on each rejected request: a console sender, a missing permission, a wrong
	 * argument count, an unknown mine or a bad value. Otherwise it returns true, including for an
	 * unknown subcommand, which matches no case and falls through silently to the final return.
	 */
	public boolean onCommand(CommandSender cs, Command command, String commandLabel, String[] args){
		// Non-player senders are turned away here because the cast below and every permission
		// check need a Player.
		if(!(cs instanceof Player)){
			cs.sendMessage("Only a player can use this command!");
			return false;
		}
		
		Player p = (Player)cs;
		
		// A bare /ro shows the usage list, guarded by its own help permission.
		if(args.length == 0){
			if(!p.hasPermission("regeneratingores.help")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
			}
			
			p.sendMessage(new String[]{
					"",
					"§e"+Message.getMessage("AvailableCommands")+":",
					"§7(§eUsage§7) »§r §a/ro create <name> §f─§r §f"+Message.getMessage("CreateCommand"),
					"§7(§eUsage§7) »§r §a/ro save <name> §f─§r §f"+Message.getMessage("SaveCommand"),
					"§7(§eUsage§7) »§r §a/ro delete <name> §f─§r §f"+Message.getMessage("DeleteCommand"),
					"§7(§eUsage§7) »§r §a/ro edit <name> §f─§r §f"+Message.getMessage("EditCommand"),
					"§7(§eUsage§7) »§r §a/ro drops <name> §f─§r §f"+Message.getMessage("DropsCommand"),
					"§7(§eUsage§7) »§r §a/ro set <name> <flag> <value> §f─§r §f"+Message.getMessage("SetCommand"),
					"§7(§eUsage§7) »§r §a/ro info <name> §f─§r §f"+Message.getMessage("InfoCommand"),
					"§7(§eUsage§7) »§r §a/ro list §f─§r §f"+Message.getMessage("ListCommand"),
					""
					});
			
			return true;
		}
		
		switch (args[0].toLowerCase()){
			case "create":
				if(!p.hasPermission("regeneratingores.create")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				// Requires exactly two arguments, e.g. /ro create north; a name containing spaces
				// splits into more arguments and is rejected.
				if(args.length != 2){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro create <name>");
					return false;
				}
				
				if(OreManager.getManager().containsOreBase(args[1])){
					p.sendMessage(Message.getMessage("MineAlreadyExists"));
					return false;
				}
				
				// The stored name is lowercased, so /ro create North makes a mine called north.
				OreManager.getManager().createOreBase(p, args[1].toLowerCase());
				break;
			case "save":
				if(!p.hasPermission("regeneratingores.save")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				if(args.length != 2){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro save <name>");
					return false;
				}
				
				if(OreManager.getManager().getOreBase(args[1].toLowerCase()) == null){
	    			p.sendMessage(Message.getMessage("MineNotFound"));
					return false;
				}
				
				OreManager.getManager().getOreBase(args[1].toLowerCase()).save();
				p.sendMessage(Message.getMessage("SaveSuccess").replace("%mine%", args[1].toLowerCase()));
				break;
			case "delete":
				if(!p.hasPermission("regeneratingores.delete")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				if(args.length != 2){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro delete <name>");
					return false;
				}
				
				// No existence check here; delete, edit and drops leave that to the OreManager
				// method they call.
				OreManager.getManager().removeOreBase(p, args[1].toLowerCase());
				break;
			case "edit":
				if(!p.hasPermission("regeneratingores.edit")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				if(args.length != 2){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro edit <name>");
					return false;
				}
				
				OreManager.getManager().editOreBase(p, args[1].toLowerCase());
				break;
			case "drops":
				if(!p.hasPermission("regeneratingores.drops")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				if(args.length != 2){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro drops <name>");
					return false;
				}
				
				OreManager.getManager().editDrops(p, args[1].toLowerCase());
				break;
			case "info":
				if(!p.hasPermission("regeneratingores.info")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				if(args.length != 2){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro info <name>");
					return false;
				}
				
				if(OreManager.getManager().getOreBase(args[1].toLowerCase()) == null){
	    			p.sendMessage(Message.getMessage("MineNotFound"));
					return false;
				}
				
				OreManager.getManager().showInfo(p, args[1]);
				break;
			case "list":
				if(!p.hasPermission("regeneratingores.list")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				// Emptiness is judged by the manager's in-memory activeOres, while the names
				// printed below come from the Ores section of database.yml.
				if(OreManager.getManager().activeOres.size() == 0){
					p.sendMessage("§c"+Message.getMessage("NoMineFound"));
					return false;
				}
				
				p.sendMessage("§a"+Message.getMessage("Mines")+":");
				// getKeys(false) lists only the direct children of Ores, one per mine, not their
				// nested fields.
				for(String ore : Main.database.getConfig().getConfigurationSection("Ores").getKeys(false))
					p.sendMessage("  §7─ §a"+ore);
				
				break;
			case "set":
				if(!p.hasPermission("regeneratingores.set")){
	    			p.sendMessage(Message.getMessage("NoPermission"));
	    			return false;
				}
				
				// Needs four arguments, e.g. /ro set north time 60: args[1] is the mine, args[2]
				// the flag, args[3] the value.
				if(args.length != 4){
					p.sendMessage("§7(§eUsage§7) »§r §a/ro set <mine> <flag> <value>");
					return false;
				}
				
				if(OreManager.getManager().getOreBase(args[1].toLowerCase()) == null){
	    			p.sendMessage(Message.getMessage("MineNotFound"));
					return false;
				}
				
				OreBase ob = OreManager.getManager().getOreBase(args[1].toLowerCase());
				
				// Each flag needs either its own permission or regeneratingores.set.*, on top of
				// regeneratingores.set checked above.
				switch (args[2].toLowerCase()){
					case "time":
						if(!p.hasPermission("regeneratingores.set.time") && !p.hasPermission("regeneratingores.set.*")){
			    			p.sendMessage(Message.getMessage("NoPermission"));
			    			return false;
						}
						
						if(!isInteger(args[3])){
			    			p.sendMessage(Message.getMessage("NumberExpected"));
			    			return false;
						}
						
						// isInteger has already accepted the value, so this parse cannot throw
						// here.
						ob.regenerateTime = Integer.parseInt(args[3]);
						ob.save();
						p.sendMessage(Message.getMessage("ValueUpdated"));
						break;
					case "durability":
						if(!p.hasPermission("regeneratingores.set.durability") && !p.hasPermission("regeneratingores.set.*")){
			    			p.sendMessage(Message.getMessage("NoPermission"));
			    			return false;
						}
						
						if(!isInteger(args[3])){
			    			p.sendMessage(Message.getMessage("NumberExpected"));
			    			return false;
						}
						
						// Both the default and the current durability get the new number, so /ro
						// set north durability 5 leaves both at 5.
						ob.defaultDurability = Integer.parseInt(args[3]);
						ob.durability = Integer.parseInt(args[3]);
						ob.save();
						p.sendMessage(Message.getMessage("ValueUpdated"));
						break;
					case "sound":
						if(!p.hasPermission("regeneratingores.set.sound") && !p.hasPermission("regeneratingores.set.*")){
			    			p.sendMessage(Message.getMessage("NoPermission"));
			    			return false;
						}
						
						// Unknown sound names make valueOf throw
						Sound sound;
						try {
							// Enum lookup is exact and case-sensitive, so the value must be typed
							// exactly as the constant's name.
							sound = Sound.valueOf(args[3]);
						}
						catch(IllegalArgumentException e) {
							sound = null;
						}
						
						if(sound == null){
			    			p.sendMessage(Message.getMessage("SoundNotFound"));
			    			return false;
						}
						
						ob.mineSound = sound;
						ob.save();
						p.sendMessage(Message.getMessage("ValueUpdated"));
						break;
					case "soundpitch":
						if(!p.hasPermission("regeneratingores.set.soundpitch") && !p.hasPermission("regeneratingores.set.*")){
			    			p.sendMessage(Message.getMessage("NoPermission"));
			    			return false;
						}
						
						if(!isFloat(args[3])){
			    			p.sendMessage(Message.getMessage("NumberExpected"));
			    			return false;
						}
						
						ob.soundPitch = Float.parseFloat(args[3]);
						ob.save();
						p.sendMessage(Message.getMessage("ValueUpdated"));
						break;
					// An unknown flag is reported but still ends in a true result.
					default:
						p.sendMessage(Message.getMessage("FlagNotFound"));
						break;
				}
				
				break;
		}
		return true;
	}
	
	/**
	 * Reports whether Integer.parseInt accepts the text; values outside the int range, such as
	 * 3000000000, and decimals like 1.5 give false.
	 */
	private boolean isInteger( String input ) {
	   try {
	      Integer.parseInt( input );
	      return true;
	   }
	   catch(NumberFormatException e) {
	      return false;
	   }
	}
	
	/**
	 * Float.parseFloat also accepts forms such as 1e2, 2.5f, NaN and Infinity, so all of these
	 * pass as valid pitches.
	 */
	private boolean isFloat( String input ) {
	   try {
	      Float.parseFloat( input );
	      return true;
	   }
	   catch(NumberFormatException e) {
	      return false;
	   }
	}
}

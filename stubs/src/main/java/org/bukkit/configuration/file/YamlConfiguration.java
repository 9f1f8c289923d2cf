/*
 * Unlike Bukkit, lookups here ignore the defaults given to setDefaults, which only copyDefaults
 * uses, and getKeys ignores deep, listing just the top-level keys.
 */
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;
import org.yaml.snakeyaml.*;

// Stand-in for Bukkit's YAML configuration: nested maps that SnakeYAML reads and writes; a section is a view of one.
@SuppressWarnings("unchecked")
public class YamlConfiguration {
	Map<String, Object> map;
	YamlConfiguration defaults;
	YamlConfiguration(Map<String, Object> map){ this.map = map == null ? new LinkedHashMap<>() : map; }
	public static YamlConfiguration loadConfiguration(Reader reader){ return new YamlConfiguration(new Yaml().load(reader)); }

	/**
	 * A malformed file here throws from SnakeYAML, where Bukkit logs the error and returns an
	 * empty configuration.
	 */
	public static YamlConfiguration loadConfiguration(File file){
		try(Reader r = new FileReader(file)){
			return loadConfiguration(r);
		}
		catch(IOException e){
			return new YamlConfiguration(null);
		}
	}

	public void save(File file) throws IOException {
		DumperOptions o = new DumperOptions();
		o.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try(Writer w = new FileWriter(file)){
			new Yaml(o).dump(map, w);
		}
	}

	Object get(String path){
		Object o = map;
		for(String k : path.split("\\."))
			o = o instanceof Map ? ((Map<String, Object>)o).get(k) : null;
		return o;
	}

	public void set(String path, Object value){
		String[] k = path.split("\\.");
		Map<String, Object> m = map;
		for(int i = 0; i < k.length - 1; i++)
			m = (Map<String, Object>)m.computeIfAbsent(k[i], x -> new LinkedHashMap<>());
		if(value == null)
			m.remove(k[k.length - 1]);
		else
			m.put(k[k.length - 1], value);
	}

	public YamlConfiguration createSection(String path){ YamlConfiguration s = new YamlConfiguration(null); set(path, s.map); return s; }

	public YamlConfiguration getConfigurationSection(String path){
		Object o = get(path);
		return o instanceof Map ? new YamlConfiguration((Map<String, Object>)o) : null;
	}

	public Set<String> getKeys(boolean deep){ return map.keySet(); }
	public String getString(String path){ Object o = get(path); return o == null ? null : o.toString(); }
	public int getInt(String path){ return (int)getDouble(path); }
	public double getDouble(String path){ Object o = get(path); return o instanceof Number ? ((Number)o).doubleValue() : 0; }
	public List<String> getStringList(String path){ Object o = get(path); return o instanceof List ? (List<String>)o : new ArrayList<>(); }
	public YamlConfiguration options(){ return this; }
	public void copyDefaults(boolean copy){ if(copy && defaults != null) defaults.map.forEach(map::putIfAbsent); }
	public void setDefaults(YamlConfiguration defaults){ this.defaults = defaults; }
}

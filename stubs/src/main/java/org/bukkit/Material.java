package org.bukkit;

// Stand-in for Bukkit's Material.
public enum Material {
	AIR, STONE, BEDROCK, COAL_ORE, IRON_ORE, DIAMOND_ORE, COAL, RAW_IRON, DIAMOND
}

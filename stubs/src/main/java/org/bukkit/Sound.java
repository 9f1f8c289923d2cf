package org.bukkit;

// Stand-in for Bukkit's Sound.
public enum Sound {
	BLOCK_STONE_BREAK, ENTITY_EXPERIENCE_ORB_PICKUP
}

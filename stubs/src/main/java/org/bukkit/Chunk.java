package org.bukkit;

// Stand-in for Bukkit's Chunk.
public class Chunk {
	public boolean isLoaded(){ return true; }
}

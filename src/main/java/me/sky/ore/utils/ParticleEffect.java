package me.sky.ore.utils;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.entity.Player;

public enum ParticleEffect {
	FIREWORKS_SPARK;
	
	// Shows the particle at center to each player of its world within range blocks.
	public void display(float offsetX, float offsetY, float offsetZ, float speed, int amount, Location center, double range){
		for(Player p : center.getWorld().getPlayers())
			if(p.getLocation().distance(center) <= range)
				p.spawnParticle(Particle.valueOf(name()), center, amount, offsetX, offsetY, offsetZ, speed);
	}
}

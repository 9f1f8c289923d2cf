/*
 * Tasks run only inside tick(), and scheduling one runnable twice does not throw as in Bukkit.
 */
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

// Stand-in for Bukkit's BukkitRunnable.
public abstract class BukkitRunnable implements Runnable {
	public static List<BukkitRunnable> tasks = new ArrayList<>();
	static long now;
	long next, period;
	public void runTaskTimer(JavaPlugin plugin, long delay, long period){ this.period = period; runTaskLater(plugin, delay); }
	public void runTaskLater(JavaPlugin plugin, long delay){ next = now + Math.max(delay, 1); tasks.add(this); }
	public void cancel(){ tasks.remove(this); }

	public static void tick(int ticks){
		for(; ticks > 0; ticks--){
			now++;
			for(BukkitRunnable t : new ArrayList<>(tasks))
				if(t.next <= now && tasks.contains(t)){
					if(t.period > 0)
						t.next += t.period;
					else
						tasks.remove(t);
					t.run();
				}
		}
	}
}

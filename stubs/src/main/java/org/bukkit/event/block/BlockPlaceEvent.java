package org.bukkit.event.block;

import org.bukkit.event.Event;

// Stand-in for Bukkit's BlockPlaceEvent.
public class BlockPlaceEvent extends Event {
}

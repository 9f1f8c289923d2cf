package org.bukkit.event.inventory;

import org.bukkit.event.Event;

// Stand-in for Bukkit's InventoryCloseEvent.
public class InventoryCloseEvent extends Event {
}

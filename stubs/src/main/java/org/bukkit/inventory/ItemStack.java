/*
 * Holds only a type and amount.
 */
package org.bukkit.inventory;

import org.bukkit.Material;

// Stand-in for Bukkit's ItemStack.
public class ItemStack {
	Material type;
	int amount;
	public ItemStack(Material type, int amount){ this.type = type; this.amount = amount; }
	public Material getType(){ return type; }
	public int getAmount(){ return amount; }
	public String toString(){ return type + " x" + amount; }
}

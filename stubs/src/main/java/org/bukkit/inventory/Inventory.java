package org.bukkit.inventory;

import java.util.*;
import java.util.stream.Collectors;

// Stand-in for Bukkit's Inventory.
public class Inventory {
	public String title;
	ItemStack[] items;
	public Inventory(int size, String title){ items = new ItemStack[size]; this.title = title; }
	public ItemStack[] getContents(){ return items.clone(); }

	// Fills stacks of the same type and empty slots in slot order; returns what did not fit.
	public HashMap<Integer, ItemStack> addItem(ItemStack... add){
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for(int k = 0; k < add.length; k++){
			int n = add[k].amount;
			for(int i = 0; i < items.length && n > 0; i++){
				if(items[i] == null)
					items[i] = new ItemStack(add[k].type, 0);
				if(items[i].type == add[k].type){
					int m = Math.min(n, 64 - items[i].amount);
					items[i].amount += m;
					n -= m;
				}
			}
			if(n > 0)
				left.put(k, new ItemStack(add[k].type, n));
		}
		return left;
	}

	public String toString(){ return Arrays.stream(items).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(", ")); }
}

// Stand-in for Minecraft's player inventory: a fixed number of slots.
package net.minecraft.world.entity.player;

import java.util.Arrays;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    private final ItemStack[] slots = new ItemStack[36];

    public Inventory() {
        Arrays.fill(slots, ItemStack.EMPTY);
    }

    public int getContainerSize() {
        return slots.length;
    }

    public ItemStack getItem(int slot) {
        return slots[slot];
    }

    /** Puts the stack into a slot of the same item, else into the first free slot. */
    public boolean add(ItemStack stack) {
        for (ItemStack held : slots) {
            if (!held.isEmpty() && held.is(stack.getItem())) {
                held.grow(stack.getCount());
                return true;
            }
        }
        for (int i = 0; i < slots.length; i++) {
            if (slots[i].isEmpty()) {
                slots[i] = stack;
                return true;
            }
        }
        return false;
    }
}

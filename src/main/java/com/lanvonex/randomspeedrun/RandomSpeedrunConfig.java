/*
 * Holds the difficulty and the target item in static fields shared by the whole process, where a
 * null item means the target is random.
 */
package com.lanvonex.randomspeedrun;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public final class RandomSpeedrunConfig {

    private RandomSpeedrunConfig() {
    }

    public enum Difficulty {
        EASY,
        MEDIUM,
        HARD
    }

    private static Difficulty difficulty = Difficulty.MEDIUM;

    private static Item selectedItem = null;

    public static Difficulty getDifficulty() {
        return difficulty;
    }

    public static void setDifficulty(Difficulty newDifficulty) {
        // Null is ignored, so the difficulty is always a valid enum value, MEDIUM until changed.
        if (newDifficulty != null) {
            difficulty = newDifficulty;
        }
    }

    public static Item getSelectedItem() {
        return selectedItem;
    }

    public static void setSelectedItem(Item item) {
        selectedItem = item;
    }

    public static boolean isRandomItem() {
        return selectedItem == null;
    }

    /**
     * For a random target it returns the empty stack instead of null, so callers can test isEmpty.
     */
    public static ItemStack getSelectedStack() {
        if (selectedItem == null) {
            return ItemStack.EMPTY;
        }

        return new ItemStack(selectedItem);
    }

    public static void save() {
    }
}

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

    /**
     * Defaults to MEDIUM. setDifficulty ignores null, so this is never null.
     */
    private static Difficulty difficulty = Difficulty.MEDIUM;

    /**
     * null means no fixed target: isRandomItem reports that state, and getSelectedStack returns
     * EMPTY for it.
     */
    private static Item selectedItem = null;

    public static Difficulty getDifficulty() {
        return RandomSpeedrunConfig.difficulty;
    }

    public static void setDifficulty(Difficulty newDifficulty) {
        if (newDifficulty != null) {
            RandomSpeedrunConfig.difficulty = newDifficulty;
        }
    }

    public static Item getSelectedItem() {
        return RandomSpeedrunConfig.selectedItem;
    }

    public static void setSelectedItem(Item item) {
        RandomSpeedrunConfig.selectedItem = item;
    }

    public static boolean isRandomItem() {
        return RandomSpeedrunConfig.selectedItem == null;
    }

    public static ItemStack getSelectedStack() {
        if (RandomSpeedrunConfig.selectedItem == null) {
            return ItemStack.EMPTY;
        }

        // A new one-item stack on every call.
        return new ItemStack(RandomSpeedrunConfig.selectedItem);
    }

    public static void save() {
    }
}

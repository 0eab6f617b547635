/*
 * A configured target that names no item gives way to random picks, and each difficulty draws
 * every target from its own ten-item list, checked over five runs while the settings screen
 * switches easy to medium to hard.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class TargetPoolTest extends HostTest {
    private static final List<String> EASY = List.of("oak_log", "cobblestone", "dirt", "sand", "gravel", "coal",
            "iron_ingot", "wheat", "bread", "apple");
    private static final List<String> MEDIUM = List.of("iron_ingot", "gold_ingot", "diamond", "emerald", "redstone",
            "lapis_lazuli", "obsidian", "ender_pearl", "blaze_rod", "quartz");
    private static final List<String> HARD = List.of("diamond_block", "netherite_ingot", "ancient_debris", "ender_eye",
            "nether_star", "shulker_shell", "totem_of_undying", "elytra", "dragon_breath", "heart_of_the_sea");

    @Test
    void aTargetThatNamesNoItemFallsBackAndEachDifficultyPicksFromItsOwnPool() throws Exception {
        writeSettings("difficulty=easy\ntarget=minecraft:no_such_item\n");
        start();
        run("join");

        assertTargetsFrom(EASY);
        // The difficulty button steps easy to medium and Save writes it; the next line steps
        // medium to hard the same way.
        run("modmenu", "click Difficulty: EASY", "click Save");
        assertTargetsFrom(MEDIUM);
        run("modmenu", "click Difficulty: MEDIUM", "click Save");
        assertTargetsFrom(HARD);
    }

    private static void assertTargetsFrom(List<String> pool) throws Exception {
        for (int i = 0; i < 5; i++) {
            String target = runToTimer();
            // The pool lists ids without a namespace, so the minecraft: prefix is cut off first.
            assertTrue(pool.contains(target.substring("minecraft:".length())), target);
            // Giving the target and ticking once wins the run before the next H.
            run("give " + target, "tick");
        }
    }
}

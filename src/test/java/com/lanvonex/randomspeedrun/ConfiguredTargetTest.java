/*
 * A target set as a bare id in the settings file becomes the matching minecraft: item, and a win
 * needs more of it than the player held when the timer started.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfiguredTargetTest extends HostTest {
    @Test
    void aBareConfiguredIdIsTheTargetAndOnlyMoreThanTheCountAtTheTimersStartWins() throws Exception {
        writeSettings("difficulty=hard\ntarget=elytra\n");
        start();
        run("join", "give minecraft:elytra 2", "key H", "tick 200", "give minecraft:elytra");

        assertEquals("minecraft:elytra", firstItem(run("tick 16", "hud")));
        assertFalse(run("tick 5", "hud").contains("FOUND SUCCESSFULLY!"));
        // Two given before H and one at tick 200, before the timer starts at tick 216, make 3 at
        // the start, so this fourth one wins.
        assertTrue(run("give minecraft:elytra", "tick", "hud").contains("FOUND SUCCESSFULLY!"));

        assertTrue(run("modmenu", "screen").contains("[Difficulty: HARD]"));
    }
}

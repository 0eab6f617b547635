package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ConfiguredTargetTest extends HostTest {
    @Test
    void aBareConfiguredIdIsTheTargetAndOnlyMoreThanTheStartCountWins() throws Exception {
        writeSettings("difficulty=hard\ntarget=elytra\n");
        start();
        run("join", "give minecraft:elytra 2");

        assertEquals("minecraft:elytra", runToTimer());
        assertFalse(run("tick 5", "hud").contains("FOUND SUCCESSFULLY!"));
        assertTrue(run("give minecraft:elytra", "tick", "hud").contains("FOUND SUCCESSFULLY!"));

        assertTrue(run("modmenu", "screen").contains("[Difficulty: HARD]"));
    }
}

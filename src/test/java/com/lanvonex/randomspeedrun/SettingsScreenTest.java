/*
 * Drives the settings screen by button label: difficulty cycles medium, hard, easy, the arrows
 * step through a wrapping target list, Cancel leaves the file untouched, and Save writes both
 * choices.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class SettingsScreenTest extends HostTest {
    @Test
    void buttonsCycleAndStepSaveWritesAndReturnsToTheParentCancelKeepsTheFile() throws Exception {
        start();
        String screen = run("modmenu", "screen");
        assertTrue(screen.contains("[Difficulty: MEDIUM]") && screen.contains("text: Random\n"), screen);
        assertTrue(run("click Difficulty: MEDIUM", "screen").contains("[Difficulty: HARD]"));
        assertTrue(run("click Difficulty: HARD", "screen").contains("[Difficulty: EASY]"));
        assertTrue(run("click Difficulty: EASY", "screen").contains("[Difficulty: MEDIUM]"));
        // Back from Random wraps to Experience Bottle at the list's end; forward from Random
        // reaches Oak Log.
        assertTrue(run("click <", "screen").contains("text: Experience Bottle\n"));
        assertTrue(run("click >", "screen").contains("text: Random\n"));
        assertTrue(run("click >", "click Difficulty: MEDIUM", "screen").contains("text: Oak Log\n"));

        // The first screen opened over nothing, so Cancel leaves no screen open, and the HARD and
        // Oak Log picks are not written.
        assertEquals("no screen is open", run("click Cancel", "screen").lines().reduce((a, b) -> b).orElseThrow());
        assertSettings("medium", "random");

        run("modmenu", "modmenu", "click Difficulty: MEDIUM", "click >", "click Save");
        assertSettings("hard", "minecraft:oak_log");
        // The parent, opened before the save, is back.
        assertTrue(run("screen").contains("[Difficulty: MEDIUM]"));
    }

}

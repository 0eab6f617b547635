/*
 * Holding the target ends the run with a success screen showing the target and its time, which
 * clears after its display so H can start a new spin.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class WinTest extends HostTest {
    @Test
    void holdingTheTargetEndsTheRunWithItsTimeAndHStartsAnother() throws Exception {
        start();
        run("join");
        String target = runToTimer();

        String success = run("give " + target, "tick", "hud");
        assertTrue(success.contains("text: FOUND SUCCESSFULLY!"), success);
        assertEquals(target, firstItem(success));
        assertTrue(success.contains("text: Time: 00"), success);

        // Counting the winning tick, the success screen is still up after 100 ticks and gone after
        // 101.
        assertTrue(run("tick 99", "hud").contains("FOUND SUCCESSFULLY!"));
        assertTrue(run("tick", "hud").contains("hud: nothing drawn"));
        assertTrue(run("key H", "tick", "hud").contains("text: RANDOM SPEEDRUN"));
    }
}

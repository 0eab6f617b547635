/*
 * Follows one run through the HUD: the slot machine locks all three reels on one item, the title
 * gives way to a reveal of that item, a 3-2-1 countdown runs, and the timer then shows the same
 * item and name.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RunTest extends HostTest {
    private static final String CLICK = "sound: minecraft:ui.button.click";

    @BeforeAll
    static void load() throws Exception {
        start();
        run("join");
    }

    @Test
    void theSlotMachineLocksOnTheTargetThenTheCountdownAndTheTimerFollow() throws Exception {
        String spin = run("key H", "tick 1", "hud");
        assertTrue(spin.startsWith(CLICK), spin);
        assertTrue(spin.contains("text: RANDOM SPEEDRUN"), spin);
        assertTrue(spin.contains("text: PULLING..."), spin);

        // The lever is pulled for 0.55 s of real time before the reels show items.
        Thread.sleep(600);
        String spinning = run("tick 99");
        String locked = run("hud");
        String target = firstItem(locked);
        // Splitting with limit -1 yields one more piece than there are matches, so 3 means every
        // reel shows the target.
        assertEquals(3, locked.split("item: " + target, -1).length - 1, locked);
        assertTrue(locked.contains("text: GOOD LUCK!"), locked);
        // 23 reshuffles and 3 locks, each with a click.
        assertEquals(26, spinning.split(CLICK, -1).length - 1);

        // After 1 + 99 + 10 = 110 ticks the title is still drawn; at tick 111 the reveal replaces
        // it.
        assertTrue(run("tick 10", "hud").contains("RANDOM SPEEDRUN"));
        String reveal = run("tick 1", "hud");
        assertFalse(reveal.contains("RANDOM SPEEDRUN"), reveal);
        assertEquals(target, firstItem(reveal));
        String name = reveal.substring(reveal.indexOf("text: ")).trim();

        // The countdown steps every 20 ticks: 3 at tick 156, 2 at 176, 1 at 196, and the timer at
        // 216.
        assertTrue(run("tick 45", "hud").contains("text: 3\n  text: GET READY!"));
        assertTrue(run("tick 20", "hud").contains("text: 2\n"));
        assertTrue(run("tick 20", "hud").contains("text: 1\n"));

        String timer = run("tick 20", "hud");
        assertEquals(target, firstItem(timer));
        assertTrue(timer.contains(name + "\n  text: 00"), timer);
    }
}

package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;

class StartRulesTest extends HostTest {
    @Test
    void hDoesNothingWithoutAPlayerNorDuringARun() throws Exception {
        start();
        assertEquals("joined a world\nhud: nothing drawn\n", run("key H", "tick", "join", "tick", "hud"));

        // A second H during the spin does not restart it: 110 ticks after the first H the reveal shows.
        String reveal = run("key H", "tick 50", "key H", "tick 61", "hud");
        assertFalse(reveal.substring(reveal.lastIndexOf("hud:")).contains("RANDOM SPEEDRUN"), reveal);
    }
}

/*
 * With tr_tr selected, the HUD's pulling and get-ready texts and the settings screen's labels come
 * out in Turkish.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TurkishTest extends HostTest {
    @Test
    void withTurkishSelectedTheHudAndTheSettingsScreenSpeakTurkish() throws Exception {
        start();
        run("join", "lang tr_tr");

        assertTrue(run("key H", "tick", "hud").contains("text: ÇEKİLİYOR..."));
        // 1 + 155 = 156 ticks in, the countdown is showing.
        assertTrue(run("tick 155", "hud").contains("text: HAZIR OL!"));
        String screen = run("modmenu", "screen");
        assertTrue(screen.contains("[Zorluk: ORTA]") && screen.contains("[Kaydet]"), screen);
    }
}

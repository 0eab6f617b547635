/*
 * Loading the mod with no world joined prints its greeting and its H key with translated name and
 * category, registers one HUD element and one end-of-tick listener, and gives Mod Menu a settings
 * screen.
 */
package com.lanvonex.randomspeedrun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import org.junit.jupiter.api.Test;

class LoadingTest extends HostTest {
    @Test
    void entryPointsRegisterTheKeyTheHudTheTickListenerAndTheSettingsScreen() throws Exception {
        String loaded = start();

        assertTrue(loaded.contains("Random Speedrun başlatıldı!"), loaded);
        assertTrue(loaded.contains("key: Start Random Speedrun [H] (Random Speedrun)"), loaded);
        // Exact counts rely on each test class running in its own JVM, since these registries are
        // static.
        assertEquals(1, HudElementRegistry.elements().size());
        assertEquals(1, ClientTickEvents.END_CLIENT_TICK.listeners().size());

        assertTrue(run("modmenu").contains("opened screen: Random Speedrun"));
        assertTrue(run("screen").contains("RANDOM SPEEDRUN SETTINGS"));
    }
}

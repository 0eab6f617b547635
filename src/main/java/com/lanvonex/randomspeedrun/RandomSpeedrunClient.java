/*
 * Client-side setup: registers the key bindings, adds the speedrun HUD as the last HUD element,
 * and at the end of every client tick first advances SpeedrunManager, then starts a run if the
 * start key was pressed.
 */
package com.lanvonex.randomspeedrun;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.resources.Identifier;

public class RandomSpeedrunClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        RandomSpeedrunKeyBindings.register();

        HudElementRegistry.addLast(
                Identifier.fromNamespaceAndPath("randomspeedrun", "speedrun_hud"),
                RandomSpeedrunHud::render
        );

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            SpeedrunManager.tick();

            // consumeClick uses up one queued press per call, so a single press starts at most one
            // run.
            if (RandomSpeedrunKeyBindings.START_SPEEDRUN != null
                    && RandomSpeedrunKeyBindings.START_SPEEDRUN.consumeClick()) {
                SpeedrunManager.start();
            }
        });
    }
}

/*
 * Fabric's common entry point; its initializer does no work, and MOD_ID holds the mod id.
 */
package com.lanvonex.randomspeedrun;

import net.fabricmc.api.ModInitializer;

public class RandomSpeedrunMod implements ModInitializer {
    public static final String MOD_ID = "randomspeedrun";

    @Override
    public void onInitialize() {
    }
}

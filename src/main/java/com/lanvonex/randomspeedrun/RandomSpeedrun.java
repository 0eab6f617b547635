/*
 * Common mod entry point; on initialization it only prints a startup message to standard output.
 */
package com.lanvonex.randomspeedrun;

import net.fabricmc.api.ModInitializer;

public class RandomSpeedrun implements ModInitializer {

    public static final String MOD_ID = "randomspeedrun";

    @Override
    public void onInitialize() {
        System.out.println("Random Speedrun başlatıldı!");
    }
}

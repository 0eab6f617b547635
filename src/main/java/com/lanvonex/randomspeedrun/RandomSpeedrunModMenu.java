/*
 * Hooks into Mod Menu by returning a factory that builds a RandomSpeedrunConfigScreen from the
 * parent screen.
 */
package com.lanvonex.randomspeedrun;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class RandomSpeedrunModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return RandomSpeedrunConfigScreen::new;
    }
}

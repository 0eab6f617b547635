/*
 * Registers the mod's key category and one key mapping, bound to H by default and exposed through
 * the public START_SPEEDRUN field. That field stays null until register has run.
 */
package com.lanvonex.randomspeedrun;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;
import org.lwjgl.glfw.GLFW;

public class RandomSpeedrunKeyBindings {
    public static KeyMapping START_SPEEDRUN;

    private static KeyMapping.Category CATEGORY;

    public static void register() {
        CATEGORY = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath("randomspeedrun", "speedrun")
        );

        START_SPEEDRUN = KeyMappingHelper.registerKeyMapping(new KeyMapping(
                "key.randomspeedrun.start",
                InputConstants.Type.KEYSYM,
                GLFW.GLFW_KEY_H,
                CATEGORY
        ));
    }
}

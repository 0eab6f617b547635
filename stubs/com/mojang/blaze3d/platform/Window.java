// Stand-in for Minecraft's window: a fixed GUI size, and no pixels.
package com.mojang.blaze3d.platform;

public class Window {
    public int getGuiScaledWidth() {
        return 854;
    }

    public int getGuiScaledHeight() {
        return 480;
    }
}

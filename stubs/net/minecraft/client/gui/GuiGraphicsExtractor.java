// Stand-in for Minecraft's GUI drawing: no pixels, it records the texts and items it is given, in order.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2fStack;

import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
    public final List<String> drawn = new ArrayList<>();
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);

    public void fill(int x1, int y1, int x2, int y2, int argb) {
    }

    public void text(Font font, String text, int x, int y, int argb, boolean shadow) {
        drawn.add("text: " + text);
    }

    public void item(ItemStack stack, int x, int y) {
        drawn.add("item: " + stack.getItem());
    }

    public Matrix3x2fStack pose() {
        return pose;
    }
}

/*
 * Draws the mod's overlay each frame by picking one view from SpeedrunManager's state, in priority
 * order: slot-machine spin, target reveal, countdown, running timer, then success screen. The spin
 * view is the only one with state kept here: a start timestamp and a flag, set on the first
 * spinning frame and cleared by render on any frame that is not spinning, so each new spin replays
 * the lever pull from zero. The other views read progress values, times and the target item from
 * SpeedrunManager. Text switches to Turkish when the selected game language code starts with "tr".
 */
package com.lanvonex.randomspeedrun;

import java.util.Locale;

import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;

/**
 * Holds only static members; the private constructor stops instances being created.
 */
public final class RandomSpeedrunHud {
    private static final Minecraft MC = Minecraft.getInstance();

    /**
     * Start time in nanoseconds of the current spin; it is only meaningful while wasSpinning is
     * true.
     */
    private static long slotMachineStartTime = 0L;
    private static boolean wasSpinning = false;

    private RandomSpeedrunHud() {
    }

    /**
     * The checks run in a fixed order, so spinning hides every other view and at most one view is
     * drawn per frame.
     */
    public static void render(GuiGraphicsExtractor graphics, DeltaTracker deltaTracker) {
        if (MC.player == null) return;

        if (SpeedrunManager.isSpinning()) {
            renderSlotMachine(graphics);
            return;
        }
        // Clearing these on non-spinning frames makes the next spin record a fresh start time in
        // renderSlotMachine.
        wasSpinning = false;
        slotMachineStartTime = 0L;

        if (SpeedrunManager.isRevealAnimation()) {
            renderReveal(graphics);
        } else if (SpeedrunManager.isCountdown()) {
            renderCountdown(graphics);
        } else if (SpeedrunManager.isRunning()) {
            renderTimer(graphics);
        } else if (SpeedrunManager.isSuccess()) {
            renderSuccess(graphics);
        }
    }

    private static void renderSlotMachine(GuiGraphicsExtractor graphics) {
        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();

        // Only the first spinning frame records the start, so the elapsed time keeps growing
        // across frames.
        if (!wasSpinning) {
            slotMachineStartTime = System.nanoTime();
            wasSpinning = true;
        }

        long elapsedNanos = System.nanoTime() - slotMachineStartTime;
        // For example, 275_000_000 ns gives 0.275 s, so leverProgress is 0.5.
        float elapsedSeconds = elapsedNanos / 1_000_000_000.0F;

        // The first 0.55 seconds show the lever being pulled with empty reels.
        boolean pullingLever = elapsedSeconds < 0.55F;
        // The clamp holds the lever fully pulled once 0.55 s has passed.
        float leverProgress = Mth.clamp(elapsedSeconds / 0.55F, 0.0F, 1.0F);

        // Shake offsets are rounded to whole pixels and move the whole machine, lever included;
        // the box centre sits 35 px above the screen centre.
        int cx = screenWidth / 2 + Math.round(SpeedrunManager.getShakeX());
        int cy = screenHeight / 2 - 35 + Math.round(SpeedrunManager.getShakeY());

        // Width is capped at 520 but leaves 40 px on each side on narrow screens, for example 320
        // on a 400 px wide screen.
        int boxWidth = Math.min(520, screenWidth - 80);
        int boxHeight = 235;
        int left = cx - boxWidth / 2;
        int top = cy - boxHeight / 2;

        // Later fills paint over earlier ones: offset shadow, dark border, light top and left
        // bevel, dark right and bottom bevel, body, then inner panel.
        graphics.fill(left + 7, top + 8, left + boxWidth + 7, top + boxHeight + 8, 0x55000000);
        graphics.fill(left - 5, top - 5, left + boxWidth + 5, top + boxHeight + 5, 0xFF111111);
        graphics.fill(left - 3, top - 3, left + boxWidth + 3, top + 2, 0xFFFFFFFF);
        graphics.fill(left - 3, top - 3, left + 2, top + boxHeight + 3, 0xFFAAAAAA);
        graphics.fill(left + boxWidth - 2, top, left + boxWidth + 3, top + boxHeight + 3, 0xFF303030);
        graphics.fill(left, top + boxHeight - 2, left + boxWidth, top + boxHeight + 3, 0xFF303030);
        graphics.fill(left, top, left + boxWidth, top + boxHeight, 0xFF292929);
        graphics.fill(left + 12, top + 12, left + boxWidth - 12, top + boxHeight - 12, 0xFF181818);

        String title = "RANDOM SPEEDRUN";
        int titleWidth = MC.font.width(title);
        graphics.text(MC.font, title, cx - titleWidth / 2, top + 17, 0xFFFFFFFF, true);

        int slotSize = 78;
        int gap = 12;
        // Three 78 px reels with two 12 px gaps give 258 px, and startX centres that row on cx.
        int totalWidth = slotSize * 3 + gap * 2;
        int startX = cx - totalWidth / 2;
        int slotY = top + 53;

        for (int i = 0; i < 3; i++) {
            int slotX = startX + i * (slotSize + gap);

            // Empty stacks make renderSlot skip the item, so the reels look blank during the pull.
            ItemStack displayStack = pullingLever
                    ? ItemStack.EMPTY
                    : SpeedrunManager.getCurrentDisplayItem(i);

            // The middle reel (i == 1) gets the highlighted frame.
            renderSlot(graphics, slotX, slotY, slotSize, displayStack, i == 1);
        }

        String info = pullingLever
                ? (isTurkish() ? "ÇEKİLİYOR..." : "PULLING...")
                : (isTurkish() ? "ŞANSINI DENE!" : "GOOD LUCK!");

        int infoWidth = MC.font.width(info);
        graphics.text(MC.font, info, cx - infoWidth / 2, top + 190, 0xFFFFFFFF, true);

        // The lever sits just outside the right edge of the box, level with the upper part of the
        // reels.
        renderSlotLever(graphics, left + boxWidth + 4, top + 72, leverProgress);
    }

    /**
     * Draws a shadowed, bevelled square; the centre variant paints a white frame and lighter
     * bevels over the plain face.
     */
    private static void renderSlot(GuiGraphicsExtractor graphics, int x, int y, int size, ItemStack stack, boolean center) {
        graphics.fill(x + 4, y + 5, x + size + 4, y + size + 5, 0x66000000);
        graphics.fill(x - 3, y - 3, x + size + 3, y + size + 3, 0xFF101010);

        graphics.fill(x, y, x + size, y + size, 0xFF303030);
        graphics.fill(x + 3, y + 3, x + size - 3, y + 6, 0xFF777777);
        graphics.fill(x + 3, y + 3, x + 6, y + size - 3, 0xFF666666);
        graphics.fill(x + 3, y + size - 6, x + size - 3, y + size - 3, 0xFF151515);
        graphics.fill(x + size - 6, y + 3, x + size - 3, y + size - 3, 0xFF151515);

        if (center) {
            graphics.fill(x - 2, y - 2, x + size + 2, y + size + 2, 0xFFFFFFFF);
            graphics.fill(x, y, x + size, y + size, 0xFF353535);
            graphics.fill(x + 3, y + 3, x + size - 3, y + 6, 0xFFAAAAAA);
            graphics.fill(x + 3, y + size - 6, x + size - 3, y + size - 3, 0xFF202020);
        }

        // The item is scaled 1.75 around the slot centre; drawing at -8,-8 centres the 16 px icon
        // on the translated origin.
        if (stack != null && !stack.isEmpty()) {
            graphics.pose().pushMatrix();
            graphics.pose().translate(x + size / 2.0F, y + size / 2.0F);
            graphics.pose().scale(1.75F, 1.75F);
            graphics.item(stack, -8, -8);
            graphics.pose().popMatrix();
        }
    }

    private static void renderSlotLever(GuiGraphicsExtractor graphics, int x, int y, float progress) {
        // Quadratic ease-out: progress 0.5 gives 0.75, so the lever moves fast at first and slows
        // near the end.
        float eased = 1.0F - (1.0F - progress) * (1.0F - progress);

        int pivotX = x + 5;
        int pivotY = y + 18;
        int length = 55;

        // The angle sweeps from -20° to 65°; screen y grows downward, so the lever starts tilted
        // up and ends pointing down. At progress 0 the handle lands at about (pivotX + 51, pivotY
        // - 18).
        double angle = Math.toRadians(-20.0 + eased * 85.0);

        int handleX = pivotX + (int) (Math.cos(angle) * length);
        int handleY = pivotY + (int) (Math.sin(angle) * length);

        graphics.fill(pivotX - 11, pivotY - 11, pivotX + 11, pivotY + 11, 0xFF202020);
        graphics.fill(pivotX - 7, pivotY - 7, pivotX + 7, pivotY + 7, 0xFF666666);
        graphics.fill(pivotX - 5, pivotY - 5, pivotX + 5, pivotY + 5, 0xFFAAAAAA);

        // Eighteen overlapping squares from the pivot toward the handle form the shaft; t stops at
        // 17/18, and the knob drawn last covers the end.
        for (int i = 0; i < 18; i++) {
            float t = i / 18.0F;
            int px = pivotX + (int) ((handleX - pivotX) * t);
            int py = pivotY + (int) ((handleY - pivotY) * t);
            graphics.fill(px - 4, py - 4, px + 4, py + 4, 0xFF777777);
        }

        // A thinner, lighter row of ten squares along the same line gives the shaft a highlight.
        for (int i = 0; i < 10; i++) {
            float t = i / 10.0F;
            int px = pivotX + (int) ((handleX - pivotX) * t);
            int py = pivotY + (int) ((handleY - pivotY) * t);
            graphics.fill(px - 2, py - 2, px + 2, py + 2, 0xFFCCCCCC);
        }

        graphics.fill(handleX - 9, handleY - 9, handleX + 9, handleY + 9, 0xFF171717);
        graphics.fill(handleX - 7, handleY - 7, handleX + 7, handleY + 7, 0xFF777777);
        graphics.fill(handleX - 5, handleY - 5, handleX + 5, handleY + 5, 0xFFAAAAAA);
    }

    private static void renderReveal(GuiGraphicsExtractor graphics) {
        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();

        // Clamping keeps the easing and scale inside their intended ranges even if the manager
        // reports values outside 0 to 1.
        float progress = Mth.clamp(SpeedrunManager.getRevealProgress(), 0.0F, 1.0F);

        int cx = screenWidth / 2 + Math.round(SpeedrunManager.getShakeX());
        int cy = screenHeight / 2 - 20 + Math.round(SpeedrunManager.getShakeY());

        float eased = 1.0F - (1.0F - progress) * (1.0F - progress);

        ItemStack stack = SpeedrunManager.getTargetItem();

        if (stack != null && !stack.isEmpty()) {
            // The offset falls from 20 to 0, so the item settles down onto cy while its scale
            // grows from 1.8 to 3.0.
            int offsetY = (int) ((1.0F - eased) * 20.0F);

            graphics.pose().pushMatrix();
            graphics.pose().translate(cx, cy - offsetY);
            float scale = 1.8F + eased * 1.2F;
            graphics.pose().scale(scale, scale);
            graphics.item(stack, -8, -8);
            graphics.pose().popMatrix();

            String name = stack.getHoverName().getString();
            int nameWidth = MC.font.width(name);

            graphics.text(MC.font, name, cx - nameWidth / 2, cy + 38, 0xFFFFFFFF, true);
        }
    }

    private static void renderCountdown(GuiGraphicsExtractor graphics) {
        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();
        int count = SpeedrunManager.getCountdownNumber();
        // A count of zero or below draws nothing.
        if (count <= 0) return;

        float progress = SpeedrunManager.getCountdownProgress();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2 - 20;

        // The size only places the "get ready" line: at progress 0 it sits 88 px below centerY, at
        // progress 1 only 63 px.
        int size = 55 + (int) ((1.0F - progress) * 25.0F);

        String text = String.valueOf(count);
        int textWidth = MC.font.width(text);
        graphics.text(MC.font, text, centerX - textWidth / 2, centerY - 20, 0xFFFFFFFF, true);

        String readyText = isTurkish() ? "HAZIR OL!" : "GET READY!";
        int readyWidth = MC.font.width(readyText);
        graphics.text(MC.font, readyText, centerX - readyWidth / 2, centerY + size + 8, 0xFFFFFFFF, true);
    }

    private static void renderTimer(GuiGraphicsExtractor graphics) {
        int screenWidth = MC.getWindow().getGuiScaledWidth();
        ItemStack stack = SpeedrunManager.getTargetItem();
        long elapsed = SpeedrunManager.getElapsedTime();
        String timeText = formatTime(elapsed);

        // Without a target item the panel shows a prompt instead of a name.
        String itemName = stack != null && !stack.isEmpty()
                ? stack.getHoverName().getString()
                : (isTurkish() ? "Eşyayı bul!" : "Find the item!");

        int itemNameWidth = MC.font.width(itemName);
        int timeWidth = MC.font.width(timeText);
        // The panel is at least 155 px wide and grows with its text; a 120 px name gives 175.
        int width = Math.max(155, Math.max(itemNameWidth + 55, timeWidth + 30));
        int height = 78;
        // The panel is anchored 12 px from the top-right corner.
        int x = screenWidth - width - 12;
        int y = 12;

        graphics.fill(x + 3, y + 3, x + width + 3, y + height + 3, 0x45000000);
        graphics.fill(x, y, x + width, y + height, 0xCC101010);
        graphics.fill(x, y, x + width, y + 3, 0xFFFFFFFF);

        if (stack != null && !stack.isEmpty()) {
            graphics.pose().pushMatrix();
            // The icon is centred in the left column; the text starts at x + 42, to its right.
            graphics.pose().translate(x + 20, y + 39);
            graphics.pose().scale(1.65F, 1.65F);
            graphics.item(stack, -8, -8);
            graphics.pose().popMatrix();
        }

        graphics.text(MC.font, itemName, x + 42, y + 14, 0xFFFFFFFF, true);
        graphics.text(MC.font, timeText, x + 42, y + 38, 0xFFDDDDDD, true);
    }

    /**
     * Negative times become 0 and leading zero units are dropped: 59_999 ms gives "59", 61_000
     * gives "01:01", 3_723_000 gives "01:02:03". Locale.US keeps the digits ASCII.
     */
    private static String formatTime(long milliseconds) {
        long totalSeconds = Math.max(0L, milliseconds / 1000L);
        long seconds = totalSeconds % 60L;
        long minutes = (totalSeconds / 60L) % 60L;
        long hours = totalSeconds / 3600L;

        if (hours > 0L) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds);
        }
        if (minutes > 0L) {
            return String.format(Locale.US, "%02d:%02d", minutes, seconds);
        }
        return String.format(Locale.US, "%02d", seconds);
    }

    private static void renderSuccess(GuiGraphicsExtractor graphics) {
        int screenWidth = MC.getWindow().getGuiScaledWidth();
        int screenHeight = MC.getWindow().getGuiScaledHeight();
        float progress = SpeedrunManager.getSuccessProgress();
        int centerX = screenWidth / 2;
        int centerY = screenHeight / 2 - 20;

        // Sixteen dots spaced 22.5° apart form a ring whose radius grows from 30 to 170 px as
        // progress goes from 0 to 1.
        for (int i = 0; i < 16; i++) {
            double angle = (Math.PI * 2.0 * i) / 16.0;
            int distance = (int) (30 + progress * 140);
            int px = centerX + (int) (Math.cos(angle) * distance);
            int py = centerY + (int) (Math.sin(angle) * distance);
            graphics.fill(px - 2, py - 2, px + 3, py + 3, 0xFFFFFFFF);
        }

        String title = isTurkish() ? "BAŞARIYLA BULUNDU!" : "FOUND SUCCESSFULLY!";
        int titleWidth = MC.font.width(title);
        graphics.text(MC.font, title, centerX - titleWidth / 2, centerY - 65, 0xFFFFFFFF, true);

        ItemStack stack = SpeedrunManager.getTargetItem();
        if (stack != null && !stack.isEmpty()) {
            graphics.pose().pushMatrix();
            graphics.pose().translate(centerX, centerY - 22);
            graphics.pose().scale(2.6F, 2.6F);
            graphics.item(stack, -8, -8);
            graphics.pose().popMatrix();

            String name = stack.getHoverName().getString();
            int nameWidth = MC.font.width(name);
            graphics.text(MC.font, name, centerX - nameWidth / 2, centerY + 28, 0xFFFFFFFF, true);
        }

        // The final time uses the same format as the running timer, with a translated label.
        String finalTime = isTurkish()
                ? "Süre: " + formatTime(SpeedrunManager.getFinalTime())
                : "Time: " + formatTime(SpeedrunManager.getFinalTime());

        int finalTimeWidth = MC.font.width(finalTime);
        graphics.text(MC.font, finalTime, centerX - finalTimeWidth / 2, centerY + 52, 0xFFDDDDDD, true);
    }

    /**
     * The code is lowercased with Locale.ROOT so the check does not depend on the default locale;
     * a null code counts as not Turkish.
     */
    private static boolean isTurkish() {
        String code = MC.getLanguageManager().getSelected();
        return code != null && code.toLowerCase(Locale.ROOT).startsWith("tr");
    }
}

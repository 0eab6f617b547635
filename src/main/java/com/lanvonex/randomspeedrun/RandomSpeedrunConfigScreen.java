/*
 * Settings screen that edits working copies of the difficulty and the target item and writes them
 * back to SpeedrunManager only when Save is pressed. The constructor loads the current values. The
 * buttons built in init change only the local fields, and extractRenderState redraws the panel,
 * texts and item preview from those fields every frame, so the arrow buttons need no label update.
 * Cancel just returns to the parent screen, which drops the edits. Texts switch to Turkish when
 * the selected game language code starts with "tr".
 */
package com.lanvonex.randomspeedrun;

import java.util.List;
import java.util.Locale;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class RandomSpeedrunConfigScreen extends Screen {

    private final Screen parent;

    private String selectedDifficulty;
    private int selectedItemIndex;

    /**
     * Choices cycled by the arrow buttons: index 0, "random", means no fixed target, and the other
     * 30 entries are registry ids resolved for the preview, giving indices 0 to 30.
     */
    private static final List<String> ITEMS = List.of(
            "random",

            "minecraft:oak_log",
            "minecraft:cobblestone",
            "minecraft:dirt",
            "minecraft:sand",
            "minecraft:gravel",
            "minecraft:coal",
            "minecraft:iron_ingot",
            "minecraft:gold_ingot",
            "minecraft:diamond",
            "minecraft:emerald",

            "minecraft:redstone",
            "minecraft:lapis_lazuli",
            "minecraft:obsidian",
            "minecraft:ender_pearl",
            "minecraft:blaze_rod",
            "minecraft:quartz",
            "minecraft:diamond_block",
            "minecraft:netherite_ingot",
            "minecraft:ancient_debris",

            "minecraft:ender_eye",
            "minecraft:nether_star",
            "minecraft:shulker_shell",
            "minecraft:totem_of_undying",
            "minecraft:elytra",
            "minecraft:dragon_breath",
            "minecraft:heart_of_the_sea",
            "minecraft:golden_apple",
            "minecraft:enchanted_golden_apple",
            "minecraft:trident",
            "minecraft:experience_bottle"
    );

    public RandomSpeedrunConfigScreen(Screen parent) {
        super(Component.literal("Random Speedrun"));
        this.parent = parent;

        // These fields are working copies and reach SpeedrunManager only through saveAndClose.
        this.selectedDifficulty = SpeedrunManager.getDifficulty();

        String target = SpeedrunManager.getConfiguredTarget();
        // A target that is not in ITEMS gives -1 and falls back to index 0, the random choice.
        int index = ITEMS.indexOf(target);
        this.selectedItemIndex = index >= 0 ? index : 0;
    }

    @Override
    protected void init() {
        super.init();
        // Removing the old widgets first keeps a repeated init, as on a window resize, from
        // stacking duplicate buttons.
        this.clearWidgets();

        int centerX = this.width / 2;

        // The panel is capped at 560 by 360 and keeps a 20-pixel margin on smaller windows: a 480
        // by 270 window gives a 440 by 230 panel with its top-left corner at (20, 20).
        // extractRenderState repeats this math, so the drawn panel lines up with the buttons
        // placed from panelTop.
        int panelWidth = Math.min(560, this.width - 40);
        int panelHeight = Math.min(360, this.height - 40);

        int panelLeft = centerX - (panelWidth / 2);
        int panelTop = (this.height - panelHeight) / 2;

        this.addRenderableWidget(
                Button.builder(
                        Component.literal(difficultyText()),
                        button -> {
                            switchDifficulty();
                            // The label is fixed when the button is built, so it has to be reset
                            // after each switch.
                            button.setMessage(Component.literal(difficultyText()));
                        }
                )
                .bounds(centerX - 180, panelTop + 75, 360, 22)
                .build()
        );

        this.addRenderableWidget(
                Button.builder(
                        Component.literal("<"),
                        button -> {
                            selectedItemIndex--;

                            // Wraps from the first entry to the last (index 30), just as the >
                            // button wraps from 30 back to 0.
                            if (selectedItemIndex < 0) {
                                selectedItemIndex = ITEMS.size() - 1;
                            }
                        }
                )
                .bounds(centerX - 180, panelTop + 190, 40, 22)
                .build()
        );

        this.addRenderableWidget(
                Button.builder(
                        Component.literal(">"),
                        button -> {
                            selectedItemIndex++;

                            if (selectedItemIndex >= ITEMS.size()) {
                                selectedItemIndex = 0;
                            }
                        }
                )
                .bounds(centerX + 140, panelTop + 190, 40, 22)
                .build()
        );

        this.addRenderableWidget(
                Button.builder(
                        Component.literal(isTurkish() ? "Kaydet" : "Save"),
                        button -> saveAndClose()
                )
                .bounds(centerX - 180, panelTop + 270, 360, 22)
                .build()
        );

        this.addRenderableWidget(
                Button.builder(
                        Component.literal(isTurkish() ? "İptal" : "Cancel"),
                        button -> closeToParent()
                )
                .bounds(centerX - 180, panelTop + 300, 360, 22)
                .build()
        );
    }

    private void switchDifficulty() {
        // Cycles easy to medium to hard and back to easy; any other string, such as an
        // unrecognised loaded value, becomes easy.
        switch (selectedDifficulty) {
            case "easy" -> selectedDifficulty = "medium";
            case "medium" -> selectedDifficulty = "hard";
            default -> selectedDifficulty = "easy";
        }
    }

    private String difficultyText() {
        if (isTurkish()) {
            // Anything other than easy or hard is labelled MEDIUM, so an unrecognised value reads
            // MEDIUM, although the next switch turns it into easy.
            return switch (selectedDifficulty) {
                case "easy" -> "Zorluk: KOLAY";
                case "hard" -> "Zorluk: ZOR";
                default -> "Zorluk: ORTA";
            };
        }

        return switch (selectedDifficulty) {
            case "easy" -> "Difficulty: EASY";
            case "hard" -> "Difficulty: HARD";
            default -> "Difficulty: MEDIUM";
        };
    }

    private void saveAndClose() {
        String selectedItem = ITEMS.get(selectedItemIndex);

        // Both values are handed over before saveConfig runs, so the save sees the new choices;
        // closing the screen comes last.
        SpeedrunManager.setDifficulty(selectedDifficulty);
        SpeedrunManager.setConfiguredTarget(selectedItem);
        SpeedrunManager.saveConfig();

        closeToParent();
    }

    private void closeToParent() {
        // Without a client instance, the screen simply stays open.
        if (this.minecraft != null) {
            this.minecraft.gui.setScreen(parent);
        }
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        int centerX = this.width / 2;

        int panelWidth = Math.min(560, this.width - 40);
        int panelHeight = Math.min(360, this.height - 40);

        int panelLeft = centerX - (panelWidth / 2);
        int panelTop = (this.height - panelHeight) / 2;

        // The fills are drawn in this order: a translucent 4-pixel frame, the dark body, a 3-pixel
        // white strip at the top and a gray strip at the bottom. Colors are ARGB.
        graphics.fill(
                panelLeft - 4,
                panelTop - 4,
                panelLeft + panelWidth + 4,
                panelTop + panelHeight + 4,
                0x66000000
        );

        graphics.fill(
                panelLeft,
                panelTop,
                panelLeft + panelWidth,
                panelTop + panelHeight,
                0xDD101010
        );

        graphics.fill(
                panelLeft,
                panelTop,
                panelLeft + panelWidth,
                panelTop + 3,
                0xFFFFFFFF
        );

        graphics.fill(
                panelLeft,
                panelTop + panelHeight - 3,
                panelLeft + panelWidth,
                panelTop + panelHeight,
                0xFF555555
        );

        String title = isTurkish()
                ? "RANDOM SPEEDRUN AYARLARI"
                : "RANDOM SPEEDRUN SETTINGS";

        int titleWidth = this.font.width(title);

        graphics.text(
                this.font,
                title,
                centerX - titleWidth / 2,
                panelTop + 25,
                0xFFFFFFFF,
                true
        );

        String difficultyInfo = isTurkish()
                ? "Kolay → Erken oyun | Orta → Elmas / Altın | Zor → Elmas Blok / Netherite"
                : "Easy → Early game | Medium → Diamond / Gold | Hard → Diamond Block / Netherite";

        // This leaves 15 pixels of padding on each side. Each pass of the loop below drops four
        // characters and adds three dots, a net cut of one character, and the length floor of 10
        // ends the loop even if the text is still too wide.
        int maxInfoWidth = panelWidth - 30;

        // Shorten the info line with an ellipsis until it fits inside the panel
        while (this.font.width(difficultyInfo) > maxInfoWidth && difficultyInfo.length() > 10) {
            difficultyInfo = difficultyInfo.substring(0, difficultyInfo.length() - 4) + "...";
        }

        int infoWidth = this.font.width(difficultyInfo);

        graphics.text(
                this.font,
                difficultyInfo,
                centerX - infoWidth / 2,
                panelTop + 105,
                0xFFCCCCCC,
                false
        );

        String targetTitle = isTurkish()
                ? "Hedef Eşya"
                : "Target Item";

        int targetTitleWidth = this.font.width(targetTitle);

        graphics.text(
                this.font,
                targetTitle,
                centerX - targetTitleWidth / 2,
                panelTop + 135,
                0xFFFFFFFF,
                true
        );

        String itemId = ITEMS.get(selectedItemIndex);
        String itemName = getItemName(itemId);
        ItemStack preview = getItemStack(itemId);

        if (!preview.isEmpty()) {
            // The pose is moved to the preview center, scaled by 1.55, and the item is drawn at
            // (-8, -8), so the 16-pixel icon stays centered. Push and pop keep the transform from
            // affecting the text drawn after it.
            graphics.pose().pushMatrix();
            graphics.pose().translate(centerX, panelTop + 180);
            graphics.pose().scale(1.55F, 1.55F);
            graphics.item(preview, -8, -8);
            graphics.pose().popMatrix();
        }

        int itemNameWidth = this.font.width(itemName);

        graphics.text(
                this.font,
                itemName,
                centerX - itemNameWidth / 2,
                panelTop + 215,
                0xFFFFFFFF,
                true
        );

        // The raw id is shown under the name only for fixed targets.
        if (!"random".equals(itemId)) {
            int idWidth = this.font.width(itemId);

            graphics.text(
                    this.font,
                    itemId,
                    centerX - idWidth / 2,
                    panelTop + 233,
                    0xFF777777,
                    false
            );
        }

        // Called last, so the buttons are drawn over the panel.
        super.extractRenderState(graphics, mouseX, mouseY, delta);
    }

    private ItemStack getItemStack(String id) {
        // The random choice is previewed with a chest icon.
        if ("random".equals(id)) {
            return new ItemStack(Items.CHEST);
        }

        try {
            Identifier identifier = Identifier.parse(id);
            Item item = BuiltInRegistries.ITEM.getValue(identifier);

            // Air counts as no item, just like a null lookup or an id that fails to parse. Each of
            // these gives the empty stack, so the preview is skipped.
            if (item == null || item == Items.AIR) {
                return ItemStack.EMPTY;
            }

            return new ItemStack(item);
        } catch (Exception ignored) {
            return ItemStack.EMPTY;
        }
    }

    private String getItemName(String id) {
        if ("random".equals(id)) {
            return isTurkish() ? "Rastgele" : "Random";
        }

        ItemStack stack = getItemStack(id);

        // An id that does not resolve to an item is shown as the raw id string.
        if (stack.isEmpty()) {
            return id;
        }

        return stack.getHoverName().getString();
    }

    private boolean isTurkish() {
        if (this.minecraft == null) {
            return false;
        }

        String language = this.minecraft.getLanguageManager().getSelected();

        // Locale.ROOT keeps the lowercasing independent of the JVM's default locale. Any language
        // code beginning with "tr" counts as Turkish.
        return language != null && language.toLowerCase(Locale.ROOT).startsWith("tr");
    }
}

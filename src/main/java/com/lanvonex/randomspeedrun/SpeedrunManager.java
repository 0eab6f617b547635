/*
 * Drives a client-side item speedrun as a state machine held entirely in static fields. start()
 * picks a target item, either the configured id or a random pick from the difficulty pool. Each
 * call to tick() then advances the run through a slot-style spin, a reveal, a three-second
 * countdown, a timed run and a success display. The run ends once the player's inventory holds
 * more of the target than it did when the timer began. The public getters expose the state, slots,
 * timer and animation progress for rendering, and the config is read once when the class loads.
 */
package com.lanvonex.randomspeedrun;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public final class SpeedrunManager {
    private static final Minecraft MC = Minecraft.getInstance();
    private static final Random RANDOM = new Random();

    private static final String RANDOM_TARGET = "random";
    /**
     * Static initializers run in source order, so MC must already be set when this path is
     * resolved under the game directory.
     */
    private static final Path CONFIG_PATH =
            MC.gameDirectory.toPath().resolve("config").resolve("randomspeedrun.properties");

    private static String difficulty = "medium";
    private static String configuredTarget = RANDOM_TARGET;

    // Defaults are declared above so the loaded values are not overwritten afterwards.
    static {
        loadConfig();
    }

    private enum State {
        IDLE,
        SPINNING,
        REVEAL,
        COUNTDOWN,
        RUNNING,
        SUCCESS
    }

    /**
     * start() is only accepted from IDLE or SUCCESS, so a run in progress cannot be restarted.
     */
    private static State state = State.IDLE;

    /**
     * Shared by every phase and reset to 0 on each state change, so the progress getters always
     * read it relative to the current phase.
     */
    private static int animationTick = 0;
    /**
     * Zero means the timer has not started, and tickRunning waits while it is zero.
     */
    private static long timerStart = 0L;
    private static long finalTime = 0L;

    private static ItemStack targetItem = ItemStack.EMPTY;

    /**
     * The three slots drawn during the spin. They hold random pool items until tickSpinning locks
     * each one onto the target.
     */
    private static final ItemStack[] displayItems = {
            ItemStack.EMPTY,
            ItemStack.EMPTY,
            ItemStack.EMPTY
    };

    private static int targetCountAtStart = 0;

    /**
     * If the file is missing, it is created with the current defaults. Any failure while reading
     * resets both settings to medium and random.
     */
    public static void loadConfig() {
        try {
            Path directory = CONFIG_PATH.getParent();

            if (!Files.exists(directory)) {
                Files.createDirectories(directory);
            }

            if (!Files.exists(CONFIG_PATH)) {
                saveConfig();
                return;
            }

            Properties properties = new Properties();

            try (InputStream input = Files.newInputStream(CONFIG_PATH)) {
                properties.load(input);
            }

            // Values from the file are not checked here, so an unknown difficulty string reaches
            // getDifficultyPool and falls to its single-diamond default.
            difficulty = properties.getProperty("difficulty", "medium");
            configuredTarget = properties.getProperty("target", RANDOM_TARGET);
        } catch (Exception ignored) {
            difficulty = "medium";
            configuredTarget = RANDOM_TARGET;
        }
    }

    /**
     * Write errors are swallowed, so the in-memory settings stay in effect even when the file
     * could not be written.
     */
    public static void saveConfig() {
        try {
            Path directory = CONFIG_PATH.getParent();

            if (!Files.exists(directory)) {
                Files.createDirectories(directory);
            }

            Properties properties = new Properties();

            properties.setProperty("difficulty", difficulty);
            properties.setProperty("target", configuredTarget);

            try (OutputStream output = Files.newOutputStream(CONFIG_PATH)) {
                properties.store(output, "Random Speedrun configuration");
            }
        } catch (IOException ignored) {
        }
    }

    public static String getDifficulty() {
        return difficulty;
    }

    /**
     * Matching is case-sensitive and exact; any other string is ignored and the previous
     * difficulty is kept.
     */
    public static void setDifficulty(String value) {
        if (value == null) {
            return;
        }

        if (value.equals("easy") || value.equals("medium") || value.equals("hard")) {
            difficulty = value;
        }
    }

    public static String getConfiguredTarget() {
        return configuredTarget;
    }

    /**
     * Null or blank input resets to random. Otherwise the value is lowercased and trimmed, so "
     * Minecraft:Diamond " is stored as "minecraft:diamond" and "RANDOM" becomes the random marker.
     */
    public static void setConfiguredTarget(String target) {
        if (target == null || target.isBlank()) {
            configuredTarget = RANDOM_TARGET;
            return;
        }

        configuredTarget = target.toLowerCase().trim();
    }

    public static boolean isRandomTarget() {
        return RANDOM_TARGET.equals(configuredTarget);
    }

    public static void start() {
        if (MC.player == null) {
            return;
        }

        if (state != State.IDLE && state != State.SUCCESS) {
            return;
        }

        targetItem = chooseTargetItem();

        if (targetItem.isEmpty()) {
            targetItem = new ItemStack(Items.DIAMOND);
        }

        // A provisional count; tickCountdown takes it again when the timer starts, so items picked
        // up during the animation do not count toward the run.
        targetCountAtStart = countTargetInInventory();

        animationTick = 0;
        finalTime = 0L;
        timerStart = 0L;

        state = State.SPINNING;

        // Seeds the slots so the first spin frames are not empty before the first reshuffle.
        for (int i = 0; i < 3; i++) {
            displayItems[i] = randomDisplayItem();
        }

        playClickSound();
    }

    /**
     * Must be called once per client tick. While there is no player, nothing advances and the
     * current state stays frozen.
     */
    public static void tick() {
        if (MC.player == null) {
            return;
        }

        switch (state) {
            case SPINNING -> tickSpinning();
            case REVEAL -> tickReveal();
            case COUNTDOWN -> tickCountdown();
            case RUNNING -> tickRunning();
            case SUCCESS -> tickSuccess();
            default -> {
            }
        }
    }

    /**
     * Timeline: ticks 3, 6 … 69 reshuffle all slots, which gives 23 clicks. Ticks 72 to 74 are a
     * pause, the slots lock at 75, 87 and 99, and tick 110 moves to REVEAL, about 5.5 seconds at
     * 20 ticks per second.
     */
    private static void tickSpinning() {
        animationTick++;

        if (animationTick < 72) {
            if (animationTick % 3 == 0) {
                for (int i = 0; i < 3; i++) {
                    displayItems[i] = randomDisplayItem();
                }

                playClickSound();
            }

            return;
        }

        // Lock the slots onto the target one after another.
        if (animationTick == 75) {
            displayItems[0] = targetItem;
            playClickSound();
        }

        if (animationTick == 87) {
            displayItems[1] = targetItem;
            playClickSound();
        }

        if (animationTick == 99) {
            displayItems[2] = targetItem;
            playClickSound();
        }

        if (animationTick >= 110) {
            animationTick = 0;
            state = State.REVEAL;
        }
    }

    /**
     * Lasts 45 ticks, the same divisor getRevealProgress uses.
     */
    private static void tickReveal() {
        animationTick++;

        if (animationTick >= 45) {
            animationTick = 0;
            state = State.COUNTDOWN;
        }
    }

    /**
     * Lasts 60 ticks, three 20-tick steps, which matches getCountdownNumber.
     */
    private static void tickCountdown() {
        animationTick++;

        if (animationTick >= 60) {
            animationTick = 0;
            timerStart = System.currentTimeMillis();
            targetCountAtStart = countTargetInInventory();
            state = State.RUNNING;
        }
    }

    private static void tickRunning() {
        if (timerStart == 0L) {
            return;
        }

        int currentCount = countTargetInInventory();

        // Only a count above the starting count wins. Items held when the timer starts never count,
        // and dropping some then picking them back up only wins once the total passes the original
        // amount.
        if (currentCount > targetCountAtStart) {
            // Elapsed wall-clock milliseconds, independent of the tick rate.
            finalTime = System.currentTimeMillis() - timerStart;
            animationTick = 0;
            state = State.SUCCESS;
        }
    }

    /**
     * Shows the result for 100 ticks, the divisor of getSuccessProgress, before returning to IDLE.
     * start() is also accepted during this phase.
     */
    private static void tickSuccess() {
        animationTick++;

        if (animationTick >= 100) {
            animationTick = 0;
            state = State.IDLE;
        }
    }

    /**
     * The configured id is tried first. If it names no item, the pick falls back to a random entry
     * from the difficulty pool, so "diamnd" yields a pool item rather than an error.
     */
    private static ItemStack chooseTargetItem() {
        if (!isRandomTarget()) {
            Item item = findItem(configuredTarget);

            if (item != null && item != Items.AIR) {
                return new ItemStack(item);
            }
        }

        List<Item> pool = getDifficultyPool();

        if (pool.isEmpty()) {
            return new ItemStack(Items.DIAMOND);
        }

        Item selected = pool.get(RANDOM.nextInt(pool.size()));
        return new ItemStack(selected);
    }

    /**
     * Draws from the same pool as the random target, so a configured target outside the pool only
     * appears once the slots lock.
     */
    private static ItemStack randomDisplayItem() {
        List<Item> pool = getDifficultyPool();

        if (pool.isEmpty()) {
            return new ItemStack(Items.STONE);
        }

        Item item = pool.get(RANDOM.nextInt(pool.size()));
        return new ItemStack(item);
    }

    /**
     * Builds a fresh list on each call. Ten items per known difficulty, and only a diamond for any
     * other string.
     */
    private static List<Item> getDifficultyPool() {
        List<Item> items = new ArrayList<>();

        switch (difficulty) {
            case "easy" -> {
                items.add(Items.OAK_LOG);
                items.add(Items.COBBLESTONE);
                items.add(Items.DIRT);
                items.add(Items.SAND);
                items.add(Items.GRAVEL);
                items.add(Items.COAL);
                items.add(Items.IRON_INGOT);
                items.add(Items.WHEAT);
                items.add(Items.BREAD);
                items.add(Items.APPLE);
            }

            case "medium" -> {
                items.add(Items.IRON_INGOT);
                items.add(Items.GOLD_INGOT);
                items.add(Items.DIAMOND);
                items.add(Items.EMERALD);
                items.add(Items.REDSTONE);
                items.add(Items.LAPIS_LAZULI);
                items.add(Items.OBSIDIAN);
                items.add(Items.ENDER_PEARL);
                items.add(Items.BLAZE_ROD);
                items.add(Items.QUARTZ);
            }

            case "hard" -> {
                items.add(Items.DIAMOND_BLOCK);
                items.add(Items.NETHERITE_INGOT);
                items.add(Items.ANCIENT_DEBRIS);
                items.add(Items.ENDER_EYE);
                items.add(Items.NETHER_STAR);
                items.add(Items.SHULKER_SHELL);
                items.add(Items.TOTEM_OF_UNDYING);
                items.add(Items.ELYTRA);
                items.add(Items.DRAGON_BREATH);
                items.add(Items.HEART_OF_THE_SEA);
            }

            default -> items.add(Items.DIAMOND);
        }

        return items;
    }

    /**
     * Ids without a namespace get "minecraft:", so "ender_pearl" is looked up as
     * "minecraft:ender_pearl". A null lookup or a parse failure returns AIR, which
     * chooseTargetItem treats as not found.
     */
    private static Item findItem(String id) {
        try {
            if (!id.contains(":")) {
                id = "minecraft:" + id;
            }

            Identifier identifier = Identifier.parse(id);
            Item item = BuiltInRegistries.ITEM.getValue(identifier);

            if (item != null) {
                return item;
            }

            return Items.AIR;
        } catch (Exception ignored) {
            return Items.AIR;
        }
    }

    /**
     * Sums every slot the inventory reports, matching by item type only. For example, stacks of 64
     * and 3 diamonds give 67.
     */
    private static int countTargetInInventory() {
        if (MC.player == null || targetItem == null || targetItem.isEmpty()) {
            return 0;
        }

        int count = 0;

        Inventory inventory = MC.player.getInventory();
        int size = inventory.getContainerSize();

        for (int i = 0; i < size; i++) {
            ItemStack stack = inventory.getItem(i);

            if (!stack.isEmpty() && stack.is(targetItem.getItem())) {
                count += stack.getCount();
            }
        }

        return count;
    }

    /**
     * Plays the UI button click with 0.7 as its float argument, and does nothing when no sound
     * manager exists.
     */
    private static void playClickSound() {
        if (MC.getSoundManager() == null) {
            return;
        }

        MC.getSoundManager().play(
                SimpleSoundInstance.forUI(SoundEvents.UI_BUTTON_CLICK, 0.7F)
        );
    }

    public static boolean isSpinning() {
        return state == State.SPINNING;
    }

    public static boolean isRevealAnimation() {
        return state == State.REVEAL;
    }

    public static boolean isCountdown() {
        return state == State.COUNTDOWN;
    }

    public static boolean isRunning() {
        return state == State.RUNNING;
    }

    public static boolean isSuccess() {
        return state == State.SUCCESS;
    }

    public static ItemStack getTargetItem() {
        return targetItem;
    }

    /**
     * Indices outside 0–2 return EMPTY instead of throwing.
     */
    public static ItemStack getCurrentDisplayItem(int index) {
        if (index < 0 || index >= 3) {
            return ItemStack.EMPTY;
        }

        return displayItems[index];
    }

    /**
     * Clamped to 1 so values past the last reveal tick do not overshoot.
     */
    public static float getRevealProgress() {
        return Math.min(1.0F, animationTick / 45.0F);
    }

    /**
     * Ticks 0–19 show 3, 20–39 show 2 and 40–59 show 1. Outside the countdown it returns 0.
     */
    public static int getCountdownNumber() {
        if (state != State.COUNTDOWN) {
            return 0;
        }

        if (animationTick < 20) {
            return 3;
        }

        if (animationTick < 40) {
            return 2;
        }

        return 1;
    }

    /**
     * The fraction through the current 20-tick step, for example tick 25 gives 0.25. It is not
     * gated by state.
     */
    public static float getCountdownProgress() {
        int tick = animationTick % 20;
        return tick / 20.0F;
    }

    /**
     * Live while running, and the stored final time otherwise, which is 0 until a run succeeds.
     */
    public static long getElapsedTime() {
        if (state == State.RUNNING && timerStart > 0L) {
            return System.currentTimeMillis() - timerStart;
        }

        return finalTime;
    }

    public static long getFinalTime() {
        return finalTime;
    }

    public static float getSuccessProgress() {
        return Math.min(1.0F, animationTick / 100.0F);
    }

    /**
     * A wall-clock sine wave of amplitude 2.5, active only in the spin, reveal and success phases.
     */
    public static float getShakeX() {
        if (state != State.SPINNING && state != State.REVEAL && state != State.SUCCESS) {
            return 0.0F;
        }

        double time = System.currentTimeMillis() / 35.0;
        return (float) (Math.sin(time) * 2.5);
    }

    /**
     * Uses cosine at a different rate than getShakeX, so the combined offset wanders instead of
     * moving along a straight line.
     */
    public static float getShakeY() {
        if (state != State.SPINNING && state != State.REVEAL && state != State.SUCCESS) {
            return 0.0F;
        }

        double time = System.currentTimeMillis() / 28.0;
        return (float) (Math.cos(time) * 2.0);
    }
}

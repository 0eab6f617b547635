// Stand-in for Minecraft's item constants: the items the mod names, each registered as minecraft:<name>.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

/**
 * Registers a few items under minecraft:<name>, and these are the only items in this stub, so
 * BuiltInRegistries.ITEM.getValue turns any other id, such as minecraft:torch, into AIR, where
 * Minecraft returns the real item.
 */
public final class Items {
    public static final Item AIR = register("air");
    public static final Item STONE = register("stone");
    public static final Item CHEST = register("chest");
    public static final Item OAK_LOG = register("oak_log");
    public static final Item COBBLESTONE = register("cobblestone");
    public static final Item DIRT = register("dirt");
    public static final Item SAND = register("sand");
    public static final Item GRAVEL = register("gravel");
    public static final Item COAL = register("coal");
    public static final Item IRON_INGOT = register("iron_ingot");
    public static final Item WHEAT = register("wheat");
    public static final Item BREAD = register("bread");
    public static final Item APPLE = register("apple");
    public static final Item GOLD_INGOT = register("gold_ingot");
    public static final Item DIAMOND = register("diamond");
    public static final Item EMERALD = register("emerald");
    public static final Item REDSTONE = register("redstone");
    public static final Item LAPIS_LAZULI = register("lapis_lazuli");
    public static final Item OBSIDIAN = register("obsidian");
    public static final Item ENDER_PEARL = register("ender_pearl");
    public static final Item BLAZE_ROD = register("blaze_rod");
    public static final Item QUARTZ = register("quartz");
    public static final Item DIAMOND_BLOCK = register("diamond_block");
    public static final Item NETHERITE_INGOT = register("netherite_ingot");
    public static final Item ANCIENT_DEBRIS = register("ancient_debris");
    public static final Item ENDER_EYE = register("ender_eye");
    public static final Item NETHER_STAR = register("nether_star");
    public static final Item SHULKER_SHELL = register("shulker_shell");
    public static final Item TOTEM_OF_UNDYING = register("totem_of_undying");
    public static final Item ELYTRA = register("elytra");
    public static final Item DRAGON_BREATH = register("dragon_breath");
    public static final Item HEART_OF_THE_SEA = register("heart_of_the_sea");
    public static final Item GOLDEN_APPLE = register("golden_apple");
    public static final Item ENCHANTED_GOLDEN_APPLE = register("enchanted_golden_apple");
    public static final Item TRIDENT = register("trident");
    public static final Item EXPERIENCE_BOTTLE = register("experience_bottle");

    private Items() {
    }

    private static Item register(String name) {
        Identifier id = Identifier.fromNamespaceAndPath("minecraft", name);
        return BuiltInRegistries.ITEM.register(id, new Item(id));
    }
}

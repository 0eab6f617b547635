// Stand-in for Minecraft's built-in registries: the item registry alone.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public final class BuiltInRegistries {
    public static final ItemRegistry ITEM = new ItemRegistry();

    private BuiltInRegistries() {
    }

    public static final class ItemRegistry {
        private final Map<Identifier, Item> items = new HashMap<>();

        public Item register(Identifier id, Item item) {
            items.put(id, item);
            return item;
        }

        /** The item under that id, or AIR for an id that nothing is registered under. */
        public Item getValue(Identifier id) {
            Item air = Items.AIR; // loads Items first, which registers every item
            return items.getOrDefault(id, air);
        }
    }
}

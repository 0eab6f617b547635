// Stand-in for Minecraft's item type; it knows the id it is registered under.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class Item {
    private final Identifier id;

    public Item(Identifier id) {
        this.id = id;
    }

    /** The display name made from the id: "oak_log" gives "Oak Log". */
    public String getName() {
        StringBuilder name = new StringBuilder();
        for (String word : id.getPath().split("_")) {
            if (!word.isEmpty()) {
                name.append(name.length() > 0 ? " " : "").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
        }
        return name.toString();
    }

    @Override
    public String toString() {
        return id.toString();
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import java.util.*;
import java.util.function.Function;

/** One item per dye colour (e.g. the dyed bundles), created and kept in colour order. */
public class DyedItemCollection {
    public static final List<String> COLORS = List.of("white", "orange", "magenta", "light_blue", "yellow", "lime", "pink", "gray",
            "light_gray", "cyan", "purple", "blue", "brown", "green", "red", "black");
    private final Map<String, Item> items = new LinkedHashMap<>();

    public DyedItemCollection(Function<String, Item> factory) {
        COLORS.forEach(color -> items.put(color, factory.apply(color)));
    }
    public Item get(String color) {
        return items.get(color);
    }
    public Collection<Item> items() {
        return items.values();
    }
    public Item black() {
        return get("black");
    }
}

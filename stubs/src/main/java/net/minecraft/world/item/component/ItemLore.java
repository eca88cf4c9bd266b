// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.component;

import net.minecraft.network.chat.Component;
import java.util.*;
import java.util.function.*;

public record ItemLore(List<Component> lines) {
    public static final ItemLore EMPTY = null;
    public List<Component> lines() {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.stream.Stream;
import java.util.function.*;

public class ItemContainerContents {
    public static final ItemContainerContents EMPTY = null;
    public static ItemContainerContents fromItems(List<ItemStack> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Stream<ItemStack> nonEmptyItemCopyStream() {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.component;

import net.minecraft.nbt.CompoundTag;
import java.util.*;
import java.util.function.*;

public class CustomData {
    public static final CustomData EMPTY = null;
    public static CustomData of(CompoundTag arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public CompoundTag copyTag() {
        throw new UnsupportedOperationException("stand-in");
    }
}

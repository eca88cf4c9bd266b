// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.entries;

import java.util.*;
import java.util.function.*;

public abstract class LootPoolEntryContainer {
    public static abstract class Builder<T extends LootPoolEntryContainer.Builder<T>> {
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import java.util.*;
import java.util.function.*;

public class LootContextParams {
    public static final ContextKey<Entity> ATTACKING_ENTITY = null;
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.resources.Identifier;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;

/**
 * Declares only one of the real keys.
 */
public class LootContextParams {
    public static final ContextKey<Entity> ATTACKING_ENTITY = new ContextKey<>(Identifier.fromNamespaceAndPath("minecraft", "attacking_entity"));
}

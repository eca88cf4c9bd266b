// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.renderer.item.properties.numeric;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

/** The item-model property for how long the stack has been in use (a bow's pull). */
public record UseDuration() {
    public float get(ItemStack stack, ClientLevel level, LivingEntity owner, int seed) {
        return owner == null ? 0.0F : useDuration(stack, owner);
    }

    public static int useDuration(ItemStack stack, LivingEntity owner) {
        return owner.isUsingItem() && owner.getUseItem() == stack ? owner.getTicksUsingItem() : 0;
    }
}

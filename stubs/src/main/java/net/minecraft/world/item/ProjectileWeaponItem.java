// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.world.entity.LivingEntity;
import java.util.*;
import java.util.function.*;

public abstract class ProjectileWeaponItem extends Item {
    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }
    public static ItemStack getHeldProjectile(LivingEntity arg0, Predicate<ItemStack> arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}

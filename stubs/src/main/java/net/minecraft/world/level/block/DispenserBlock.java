// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileItem;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import java.util.*;

public class DispenserBlock {
    private static final Map<Item, ProjectileItem> PROJECTILE_BEHAVIORS = new HashMap<>();

    public static void registerProjectileBehavior(ItemLike item) {
        if (!(item.asItem() instanceof ProjectileItem projectileItem)) {
            throw new IllegalArgumentException("Not a projectile item: " + item);
        }
        PROJECTILE_BEHAVIORS.put(item.asItem(), projectileItem);
    }
    public static boolean hasProjectileBehavior(ItemLike item) {
        return PROJECTILE_BEHAVIORS.containsKey(item.asItem());
    }
    /** A dispenser at pos facing direction fires one item of the stack: returns the spawned projectile, or null if the item has no behaviour. */
    public static Projectile dispenseFrom(Level level, BlockPos pos, Direction direction, ItemStack stack) {
        ProjectileItem behavior = stack.isEmpty() ? null : PROJECTILE_BEHAVIORS.get(stack.getItem());
        // No behaviour leaves the stack untouched; Minecraft's default drops one item instead.
        if (behavior == null) return null;
        Vec3 position = new Vec3(pos.getX() + 0.5 + 0.7 * direction.getStepX(), pos.getY() + 0.5 + 0.7 * direction.getStepY(),
                pos.getZ() + 0.5 + 0.7 * direction.getStepZ());
        Projectile projectile = behavior.asProjectile(level, position, stack, direction);
        // Power and spread are fixed at the defaults; Minecraft reads them from each item's
        // dispense config.
        behavior.shoot(projectile, direction.getStepX(), direction.getStepY() + 0.1F, direction.getStepZ(), 1.1F, 6.0F);
        level.addFreshEntity(projectile);
        stack.shrink(1);
        return projectile;
    }
}

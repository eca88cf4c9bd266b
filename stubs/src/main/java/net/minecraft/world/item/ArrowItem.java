// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.level.Level;

public class ArrowItem extends Item implements ProjectileItem {
    public ArrowItem(Item.Properties properties) {
        super(properties);
    }
    public AbstractArrow createArrow(Level level, ItemStack ammunition, LivingEntity owner, ItemStack firedFromWeapon) {
        return new Arrow(level, owner, ammunition.copyWithCount(1), firedFromWeapon);
    }
    public Projectile asProjectile(Level level, Position position, ItemStack stack, Direction direction) {
        Arrow arrow = new Arrow(level, position.x(), position.y(), position.z(), stack.copyWithCount(1), null);
        arrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return arrow;
    }
}

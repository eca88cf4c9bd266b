// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public class ArrowItem extends Item implements ProjectileItem {
    public ArrowItem(Item.Properties arg0) {
        super(arg0);
    }
    public AbstractArrow createArrow(Level arg0, ItemStack arg1, LivingEntity arg2, ItemStack arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Projectile asProjectile(Level arg0, Position arg1, ItemStack arg2, Direction arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public interface ProjectileItem {
    Projectile asProjectile(Level arg0, Position arg1, ItemStack arg2, Direction arg3);
}

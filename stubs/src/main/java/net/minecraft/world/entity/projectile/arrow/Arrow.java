// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public class Arrow extends AbstractArrow {
    public Arrow(EntityType<? extends Arrow> arg0, Level arg1) {
        super(arg0, arg1);
    }
    public int getColor() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected ItemStack getDefaultPickupItem() {
        throw new UnsupportedOperationException("stand-in");
    }
}

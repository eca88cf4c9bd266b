// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import java.util.*;
import java.util.function.*;

public abstract class Projectile extends Entity {
    public Entity getOwner() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setOwner(Entity arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void shoot(double arg0, double arg1, double arg2, float arg3, float arg4) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void shootFromRotation(Entity arg0, float arg1, float arg2, float arg3, float arg4, float arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void onHitEntity(EntityHitResult arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void onHitBlock(BlockHitResult arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.projectile.arrow;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import java.util.*;
import java.util.function.*;

public abstract class AbstractArrow extends Projectile {
    public AbstractArrow.Pickup pickup;
    protected int inGroundTime;
    public AbstractArrow(EntityType<? extends AbstractArrow> arg0, Level arg1) {
    }
    public AbstractArrow(EntityType<? extends AbstractArrow> arg0, LivingEntity arg1, Level arg2, ItemStack arg3, ItemStack arg4) {
    }
    public void tick() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void addAdditionalSaveData(ValueOutput arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void readAdditionalSaveData(ValueInput arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected double getDefaultGravity() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected float getWaterInertia() {
        throw new UnsupportedOperationException("stand-in");
    }
    public byte getPierceLevel() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getWeaponItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected abstract ItemStack getDefaultPickupItem();
    protected ItemStack getPickupItemStackOrigin() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void setPickupItemStack(ItemStack arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setBaseDamage(double arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setCritArrow(boolean arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isInGround() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void setInGround(boolean arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    protected void hitBlockEnchantmentEffects(ServerLevel arg0, BlockHitResult arg1, ItemStack arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;
    }
}

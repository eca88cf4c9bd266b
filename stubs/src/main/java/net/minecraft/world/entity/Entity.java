// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import java.util.*;
import java.util.function.*;

public abstract class Entity {
    public boolean hurtMarked;
    public Level level() {
        throw new UnsupportedOperationException("stand-in");
    }
    public EntityType<?> getType() {
        throw new UnsupportedOperationException("stand-in");
    }
    public UUID getUUID() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getId() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getX() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getY() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getZ() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getEyeY() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 position() {
        throw new UnsupportedOperationException("stand-in");
    }
    public BlockPos blockPosition() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 getEyePosition() {
        throw new UnsupportedOperationException("stand-in");
    }
    public AABB getBoundingBox() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 getViewVector(float arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 calculateViewVector(float arg0, float arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public float getYHeadRot() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Vec3 getDeltaMovement() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setDeltaMovement(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setDeltaMovement(double arg0, double arg1, double arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void push(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setPos(double arg0, double arg1, double arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setPos(Vec3 arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getRandomX(double arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getRandomY() {
        throw new UnsupportedOperationException("stand-in");
    }
    public double getRandomZ(double arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public RandomSource getRandom() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isRemoved() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void discard() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isAlive() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isInWater() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isShiftKeyDown() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setSprinting(boolean arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getRemainingFireTicks() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setRemainingFireTicks(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void clearFire() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean fireImmune() {
        throw new UnsupportedOperationException("stand-in");
    }
    public DamageSources damageSources() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void hurtOrSimulate(DamageSource arg0, float arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public RegistryAccess registryAccess() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getWeaponItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void playSound(SoundEvent arg0, float arg1, float arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void tick() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected double getDefaultGravity() {
        throw new UnsupportedOperationException("stand-in");
    }
    protected abstract void addAdditionalSaveData(ValueOutput arg0);
    protected abstract void readAdditionalSaveData(ValueInput arg0);
}

/*
 * Implements an arrow that, on the server, reflects off block faces up to three times instead of
 * sticking, keeping 95% of its speed on each bounce. onHitBlock decides between bouncing, ignoring
 * a repeat hit on the same block, or falling back to normal arrow handling. The bounce count
 * drives getDamageMultiplier, which callers can use to scale damage. tick shortens a one-tick
 * cooldown that, together with the last bounced block, stops the arrow from bouncing twice off the
 * same block. The count, cooldown and last block are saved and restored.
 */
package com.renreno.entity;

import com.renreno.item.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public final class RicochetArrow extends AbstractArrow {
    /**
     * Once bounceCount reaches this value, the next block hit goes to the superclass and the arrow
     * behaves like a normal arrow; loading also clamps the saved count to this value.
     */
    private static final int MAX_BOUNCES = 3;
    /**
     * Because tick decrements the cooldown before super.tick runs the next move, a cooldown of 1
     * only guards against hits on the same block for the rest of the tick in which the bounce
     * happened.
     */
    private static final int BOUNCE_COOLDOWN_TICKS = 1;
    /**
     * Worked example: a velocity of (0, -1, 0) hitting a top face with normal (0, 1, 0) has dot -1
     * and reflects to (0, 1, 0), then scales to (0, 0.95, 0).
     */
    private static final double BOUNCE_SPEED_RETAINED = 0.95;
    /**
     * Distance the arrow is moved out of the face along its normal, so the next movement starts
     * just outside the block it hit.
     */
    private static final double SURFACE_OFFSET = 0.051;

    private int bounceCount;
    private int bounceCooldown;
    /**
     * This stays null until the first bounce, and equals(null) is false, so a repeat-hit check
     * never matches before that.
     */
    private BlockPos lastBounceBlock;

    public RicochetArrow(EntityType<RicochetArrow> type, Level level) {
        super(type, level);
    }

    public RicochetArrow(Level level, LivingEntity shooter, ItemStack ammo, ItemStack weapon) {
        super(ModEntities.RICOCHET_ARROW, shooter, level, ammo.copyWithCount(1), weapon);
    }

    public RicochetArrow(Level level, double x, double y, double z, ItemStack ammo) {
        super(ModEntities.RICOCHET_ARROW, level);
        this.setPickupItemStack(ammo.copyWithCount(1));
        this.setPos(x, y, z);
    }

    public int getBounceCount() {
        return bounceCount;
    }

    /**
     * Bounce counts 1, 2 and 3 give 1.25, 1.5 and 2.0; zero, or any value outside 1 to 3, gives
     * 1.0.
     */
    public float getDamageMultiplier() {
        return switch (bounceCount) {
            case 1 -> 1.25F;
            case 2 -> 1.5F;
            case 3 -> 2.0F;
            default -> 1.0F;
        };
    }

    @Override
    public byte getPierceLevel() {
        // A ricochet arrow never pierces through entities.
        return 0;
    }

    @Override
    public void tick() {
        // Only the server counts the cooldown down, because bouncing happens only on the server.
        if (!this.level().isClientSide() && this.bounceCooldown > 0) {
            this.bounceCooldown--;
        }

        super.tick();
    }

    @Override
    protected void onHitBlock(BlockHitResult hitResult) {
        // The client and an arrow with no bounces left both use the superclass, which makes the
        // arrow stick.
        if (this.level().isClientSide() || this.bounceCount >= MAX_BOUNCES) {
            super.onHitBlock(hitResult);
            return;
        }

        // A second hit on the block just bounced off is not counted. The arrow is only pushed back
        // outside the face and keeps its current velocity.
        if (isRepeatHitDuringCooldown(hitResult)) {
            Vec3 normal = normalFor(hitResult.getDirection());
            this.setPos(hitResult.getLocation().add(normal.scale(SURFACE_OFFSET)));
            return;
        }

        Vec3 normal = normalFor(hitResult.getDirection());
        Vec3 incomingVelocity = this.getDeltaMovement();
        // A zero or positive dot product means the arrow is moving along or away from the face,
        // and reflecting it would turn it into the block, so it is handled as a normal hit
        // instead.
        if (incomingVelocity.dot(normal) >= 0.0D) {
            super.onHitBlock(hitResult);
            return;
        }

        bounceOff(hitResult, incomingVelocity, normal);
    }

    private void bounceOff(BlockHitResult hitResult, Vec3 incomingVelocity, Vec3 normal) {
        double normalComponent = incomingVelocity.dot(normal);
        // Standard reflection v - 2(v·n)n, which flips only the component along the face normal,
        // followed by the speed loss.
        Vec3 reflectedVelocity = incomingVelocity.subtract(normal.scale(2.0D * normalComponent)).scale(BOUNCE_SPEED_RETAINED);

        // The superclass onHitBlock is skipped on this path, so the weapon's block-hit enchantment
        // effects are run here for each bounce.
        if (this.level() instanceof ServerLevel serverLevel && this.getWeaponItem() != null) {
            this.hitBlockEnchantmentEffects(serverLevel, hitResult, this.getWeaponItem());
        }

        this.bounceCount++;
        this.bounceCooldown = BOUNCE_COOLDOWN_TICKS;
        this.lastBounceBlock = hitResult.getBlockPos();

        Vec3 reboundPosition = hitResult.getLocation().add(normal.scale(SURFACE_OFFSET));
        this.setPos(reboundPosition);
        this.setDeltaMovement(reflectedVelocity);
        // Clearing the in-ground flag keeps the arrow in flight with the new velocity instead of
        // resting where it hit.
        this.setInGround(false);
    }

    private boolean isRepeatHitDuringCooldown(BlockHitResult hitResult) {
        return this.bounceCooldown > 0 && hitResult.getBlockPos().equals(this.lastBounceBlock);
    }

    private static Vec3 normalFor(Direction direction) {
        return new Vec3(direction.getStepX(), direction.getStepY(), direction.getStepZ());
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.RICOCHET_ARROW);
    }

    @Override
    protected void addAdditionalSaveData(ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putInt("RicochetBounces", this.bounceCount);
        output.putInt("RicochetBounceCooldown", this.bounceCooldown);

        // The coordinates are written only after a bounce has happened; without them, loading
        // leaves lastBounceBlock unset.
        if (this.lastBounceBlock != null) {
            output.putInt("RicochetLastBounceX", this.lastBounceBlock.getX());
            output.putInt("RicochetLastBounceY", this.lastBounceBlock.getY());
            output.putInt("RicochetLastBounceZ", this.lastBounceBlock.getZ());
        }
    }

    @Override
    protected void readAdditionalSaveData(ValueInput input) {
        super.readAdditionalSaveData(input);
        // Saved values are clamped so bad data cannot push the count above MAX_BOUNCES or below
        // zero, or make the cooldown negative.
        this.bounceCount = Math.clamp(input.getIntOr("RicochetBounces", 0), 0, MAX_BOUNCES);
        this.bounceCooldown = Math.max(0, input.getIntOr("RicochetBounceCooldown", 0));

        // The block is rebuilt only when all three coordinates are present, so the zero defaults
        // of getIntOr are never used here.
        if (input.getInt("RicochetLastBounceX").isPresent()
            && input.getInt("RicochetLastBounceY").isPresent()
            && input.getInt("RicochetLastBounceZ").isPresent()) {
            this.lastBounceBlock = new BlockPos(
                input.getIntOr("RicochetLastBounceX", 0),
                input.getIntOr("RicochetLastBounceY", 0),
                input.getIntOr("RicochetLastBounceZ", 0)
            );
        }
    }
}

/*
 * Implements an anchor-control arrow that breaks a shield that would have blocked it: it disables
 * the shield for three seconds, deals 15 extra durability damage to it, and still applies anchor
 * control to the holder. onHitEntity records the target, its blocking shield and hand just before
 * the superclass resolves the hit, and clears them right afterwards. onDirectImpactResolved
 * compares its target against that record to tell whether this impact was blocked by a shield.
 */
package com.renreno.entity;

import com.renreno.item.ModItems;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class SiegeArrow extends AnchorControlArrow {
    /**
     * 60 ticks equals SHIELD_DISABLE_SECONDS at 20 ticks per second (3 × 20).
     */
    public static final int SHIELD_DISABLE_DURATION_TICKS = 60;
    private static final float SHIELD_DISABLE_SECONDS = 3.0F;
    private static final int EXTRA_SHIELD_DURABILITY_DAMAGE = 15;

    /**
     * These three fields hold state only while onHitEntity is running; outside it they are null or
     * empty.
     */
    private LivingEntity blockingTarget;
    private ItemStack blockingShield = ItemStack.EMPTY;
    private InteractionHand blockingHand;

    public SiegeArrow(EntityType<SiegeArrow> type, Level level) {
        super(type, level);
    }

    public SiegeArrow(Level level, LivingEntity shooter, ItemStack ammo, ItemStack weapon) {
        super(ModEntities.SIEGE_ARROW, level, shooter, ammo, weapon);
    }

    public SiegeArrow(Level level, double x, double y, double z, ItemStack ammo) {
        super(ModEntities.SIEGE_ARROW, level, x, y, z, ammo);
    }

    @Override
    protected void onHitEntity(EntityHitResult hitResult) {
        // The check runs before super.onHitEntity so it sees the shield as it was raised at the
        // moment of impact.
        if (!this.level().isClientSide() && hitResult.getEntity() instanceof LivingEntity target && this.canBreakActiveShield(target)) {
            this.blockingTarget = target;
            this.blockingShield = target.getItemBlockingWith();
            this.blockingHand = target.getUsedItemHand();
        }

        super.onHitEntity(hitResult);

        // Clearing the fields after the superclass call means a call to onDirectImpactResolved
        // outside a hit finds no match and does not treat the target as shield-blocked.
        this.blockingTarget = null;
        this.blockingShield = ItemStack.EMPTY;
        this.blockingHand = null;
    }

    @Override
    public void onDirectImpactResolved(LivingEntity target, boolean damageAccepted) {
        // The target must be the same object recorded in onHitEntity and a shield must have been
        // recorded, so other targets never count as blocked.
        boolean blockedByShield = target == this.blockingTarget && !this.blockingShield.isEmpty();

        if (blockedByShield && this.level() instanceof ServerLevel serverLevel) {
            this.disableAndDamageShield(serverLevel, target);
        }

        // Anchor control applies when the hit dealt damage or when a shield took it.
        if ((damageAccepted || blockedByShield) && this.level() instanceof ServerLevel serverLevel) {
            AnchorControlUtil.tryApply(serverLevel, target);
        }
    }

    private boolean canBreakActiveShield(LivingEntity target) {
        // Piercing arrows are excluded, so only non-piercing siege arrows can break shields.
        if (this.getPierceLevel() > 0) {
            return false;
        }

        ItemStack shield = target.getItemBlockingWith();
        if (shield == null || !shield.is(Items.SHIELD)) {
            return false;
        }

        BlocksAttacks blocksAttacks = shield.get(DataComponents.BLOCKS_ATTACKS);
        if (blocksAttacks == null) {
            return false;
        }

        Entity owner = this.getOwner();
        // Builds the arrow damage source with the owner as attacker, or the arrow itself when
        // there is no owner, so the block check uses the same source type as the arrow's hit.
        DamageSource source = this.damageSources().arrow(this, owner != null ? owner : this);
        if (blocksAttacks.bypassedBy().map(types -> types.contains(source.typeHolder())).orElse(false)) {
            return false;
        }

        Vec3 sourcePosition = source.getSourcePosition();
        if (sourcePosition == null) {
            return false;
        }

        // The angle is measured between the target's horizontal head direction and the horizontal
        // direction to the source; a source straight ahead gives a dot of 1 and an angle of 0.
        Vec3 viewVector = target.calculateViewVector(0.0F, target.getYHeadRot());
        Vec3 vectorToSource = sourcePosition.subtract(target.position());
        vectorToSource = new Vec3(vectorToSource.x, 0.0D, vectorToSource.z).normalize();
        double angle = Math.acos(vectorToSource.dot(viewVector));
        // Asking the shield component how much of 1 damage it would block turns its own angle and
        // damage-type rules into a yes or no answer.
        return blocksAttacks.resolveBlockedDamage(source, 1.0F, angle) > 0.0F;
    }

    private void disableAndDamageShield(ServerLevel level, LivingEntity target) {
        BlocksAttacks blocksAttacks = this.blockingShield.get(DataComponents.BLOCKS_ATTACKS);
        // Without the component or the hand, neither the disable call nor the durability damage
        // can run, so both are skipped.
        if (blocksAttacks == null || this.blockingHand == null) {
            return;
        }

        blocksAttacks.disable(level, target, SHIELD_DISABLE_SECONDS, this.blockingShield);
        this.blockingShield.hurtAndBreak(EXTRA_SHIELD_DURABILITY_DAMAGE, target, this.blockingHand);
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.SIEGE_ARROW);
    }
}

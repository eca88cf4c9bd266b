/*
 * An arrow entity whose behaviour is chosen by the ammo stack it keeps as its pickup item.
 * Constructors store a one-count copy of that ammo, and arrows fired by a shooter also record
 * whether the shooter's main-hand weapon has the lingering fitting upgrade. After a hit whose
 * damage was accepted, onDirectImpactResolved picks knockback, wound, fracture or a status effect
 * from the ammo item. Block and entity hits add server-side redstone activation and a one-time
 * echo emission. The lingering flag lengthens effect durations and is saved with the entity, and
 * the ammo also sets colour, water inertia and pickup rules.
 */
package com.renreno.entity;

import com.renreno.item.ModItems;
import com.renreno.item.SpecialArrowPresentation;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.util.Unit;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.arrow.Arrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public final class SpecialArrow extends Arrow {
    /**
     * Factor used in place of the parent's water inertia for fin arrows; it scales velocity each
     * tick in water, so a larger value means less drag.
     */
    public static final float FIN_ARROW_WATER_INERTIA = 0.88F;
    public static final double IMPULSE_HORIZONTAL_STRENGTH = 1.5;
    public static final double IMPULSE_VERTICAL_BOOST = 0.30;
    /**
     * Upper bound on the target's total speed after the impulse is added, not on the impulse
     * alone.
     */
    public static final double IMPULSE_MAX_RESULTING_SPEED = 3.25;

    public static final int DARKNESS_DURATION_TICKS = 160;
    public static final int BLINDNESS_DURATION_TICKS = 120;
    public static final int NAUSEA_DURATION_TICKS = 160;

    /**
     * Guards EchoUtil.emit so one arrow emits at most once, even if it registers both an entity
     * hit and a block hit.
     */
    private boolean echoSequenceStarted;
    /**
     * Set from the shooter's weapon at construction; false for arrows built from a position or
     * type alone, unless restored from save data.
     */
    private boolean lingeringFitting;

    public SpecialArrow(final EntityType<SpecialArrow> type, final Level level) {
        super(type, level);
    }

    public SpecialArrow(
            final Level level,
            final LivingEntity shooter,
            final ItemStack ammo,
            final ItemStack weapon
    ) {
        this(ModEntities.getGenericArrowType(ammo), level, shooter, ammo, weapon);
    }

    public SpecialArrow(
            final EntityType<SpecialArrow> type,
            final Level level,
            final LivingEntity shooter,
            final ItemStack ammo,
            final ItemStack weapon
    ) {
        super(type, level);
        setOwner(shooter);
        // Spawns 0.1 below the shooter's eye height.
        setPos(shooter.getX(), shooter.getEyeY() - 0.1D, shooter.getZ());
        setSpecialPickupStack(ammo);
        this.lingeringFitting = WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(
                shooter,
                weapon,
                WeaponUpgrade.LINGERING_FITTING
        );
    }

    public SpecialArrow(
            final Level level,
            final double x,
            final double y,
            final double z,
            final ItemStack ammo
    ) {
        this(ModEntities.getGenericArrowType(ammo), level, x, y, z, ammo);
    }

    public SpecialArrow(
            final EntityType<SpecialArrow> type,
            final Level level,
            final double x,
            final double y,
            final double z,
            final ItemStack ammo
    ) {
        super(type, level);
        setSpecialPickupStack(ammo);
        setPos(x, y, z);
    }

    /**
     * Returns at once if the damage was rejected or this is the client, so effects apply on the
     * server only. The first matching ammo branch wins, and ammo with no branch does nothing.
     */
    public void onDirectImpactResolved(final LivingEntity target, final boolean damageAccepted) {
        if (!damageAccepted || level().isClientSide()) {
            return;
        }

        final ItemStack specialAmmo = getPickupItemStackOrigin();
        if (specialAmmo.is(ModItems.IMPULSE_ARROW)) {
            applyImpulse(target);
        } else if (specialAmmo.is(ModItems.THORN_ARROW)) {
            // Passes the arrow's Y coordinate at the moment of impact.
            ThornWoundUtil.apply(target, position().y);
        } else if (specialAmmo.is(ModItems.FRACTURE_ARROW)) {
            FractureUtil.apply(target, lingeringFitting);
        } else if (specialAmmo.is(ModItems.DARKNESS_ARROW)) {
            target.addEffect(new MobEffectInstance(
                    MobEffects.DARKNESS,
                    durationWithLingering(DARKNESS_DURATION_TICKS),
                    0
            ));
        } else if (specialAmmo.is(ModItems.BLINDNESS_ARROW)) {
            target.addEffect(new MobEffectInstance(
                    MobEffects.BLINDNESS,
                    durationWithLingering(BLINDNESS_DURATION_TICKS),
                    0
            ));
        } else if (specialAmmo.is(ModItems.NAUSEA_ARROW)) {
            target.addEffect(new MobEffectInstance(
                    MobEffects.NAUSEA,
                    durationWithLingering(NAUSEA_DURATION_TICKS),
                    0
            ));
        }
    }

    @Override
    protected void onHitBlock(final BlockHitResult hitResult) {
        super.onHitBlock(hitResult);
        // The parent's block-hit handling runs first, and redstone activation is server-only.
        if (getPickupItemStackOrigin().is(ModItems.REDSTONE_ARROW)
                && level() instanceof ServerLevel serverLevel) {
            VirtualRedstoneUtil.activate(serverLevel, hitResult.getBlockPos(), hitResult.getDirection());
        }
        createPointEffect(hitResult.getLocation());
    }

    @Override
    protected void onHitEntity(final EntityHitResult hitResult) {
        super.onHitEntity(hitResult);
        createPointEffect(hitResult.getLocation());
    }

    private void createPointEffect(final Vec3 impactPosition) {
        // The echo is emitted only on the server; client-side hits return before the flag is
        // touched.
        if (!(level() instanceof ServerLevel serverLevel)) {
            return;
        }

        final ItemStack ammo = getPickupItemStackOrigin();
        if (ammo.is(ModItems.ECHO_ARROW) && !echoSequenceStarted) {
            echoSequenceStarted = true;
            EchoUtil.emit(serverLevel, impactPosition);
        }
    }

    private void applyImpulse(final LivingEntity target) {
        // Normalizing a near-zero velocity yields a near-zero vector, so the check below skips
        // arrows with no usable direction.
        final Vec3 direction = getDeltaMovement().normalize();
        if (direction.lengthSqr() < 1.0E-6D) {
            return;
        }

        final AttributeInstance knockbackResistance = target.getAttribute(Attributes.KNOCKBACK_RESISTANCE);
        // Resistance is clamped to 0..1 so the push factor stays between 0 and 1; a missing
        // attribute counts as no resistance.
        final double knockbackResistanceValue = knockbackResistance == null
                ? 0.0D
                : Mth.clamp(knockbackResistance.getValue(), 0.0D, 1.0D);
        // Example: resistance 0.4 gives a push factor of 0.6. With direction (1,0,0) the impulse
        // is (0.9, 0.18, 0): 1×1.5×0.6 horizontally, and (0×1.5+0.3)×0.6 vertically.
        final double pushFactor = 1.0D - knockbackResistanceValue;
        final Vec3 impulse = new Vec3(
                direction.x * IMPULSE_HORIZONTAL_STRENGTH * pushFactor,
                (direction.y * IMPULSE_HORIZONTAL_STRENGTH + IMPULSE_VERTICAL_BOOST) * pushFactor,
                direction.z * IMPULSE_HORIZONTAL_STRENGTH * pushFactor
        );
        Vec3 resultingMovement = target.getDeltaMovement().add(impulse);
        // Squared lengths are compared to avoid a square root. The limit is 3.25² = 10.5625, and
        // anything faster keeps its direction but is rescaled to length 3.25.
        if (resultingMovement.lengthSqr() > IMPULSE_MAX_RESULTING_SPEED * IMPULSE_MAX_RESULTING_SPEED) {
            resultingMovement = resultingMovement.normalize().scale(IMPULSE_MAX_RESULTING_SPEED);
        }
        target.setDeltaMovement(resultingMovement);
        // Marks the target so its new velocity is sent to clients.
        target.hurtMarked = true;
    }

    public boolean isThornArrow() {
        return getPickupItemStackOrigin().is(ModItems.THORN_ARROW);
    }

    @Override
    public int getColor() {
        final int effectColor = SpecialArrowPresentation.getParticleColor(getPickupItemStackOrigin());
        // -1 means the ammo has no particle colour, so the parent's colour is used.
        return effectColor != -1 ? effectColor : super.getColor();
    }

    private int durationWithLingering(final int baseDuration) {
        // Example: 160 ticks become round(200.0) = 200, and 120 become 150.
        return lingeringFitting ? Math.round(baseDuration * 1.25F) : baseDuration;
    }

    @Override
    protected void addAdditionalSaveData(final ValueOutput output) {
        super.addAdditionalSaveData(output);
        output.putBoolean("LingeringFitting", lingeringFitting);
    }

    @Override
    protected void readAdditionalSaveData(final ValueInput input) {
        super.readAdditionalSaveData(input);
        // Falls back to the older "BriarBound" key when "LingeringFitting" is absent
        this.lingeringFitting = input.getBooleanOr(
                "LingeringFitting",
                input.getBooleanOr("BriarBound", false)
        );
    }

    @Override
    protected float getWaterInertia() {
        return getPickupItemStackOrigin().is(ModItems.FIN_ARROW) ? FIN_ARROW_WATER_INERTIA : super.getWaterInertia();
    }

    private void setSpecialPickupStack(final ItemStack ammunition) {
        final ItemStack pickupStack = ammunition.copyWithCount(1);
        // The intangible component is stripped from the stored copy. If it was present, pickup is
        // limited to creative players; otherwise anyone may pick the arrow up.
        final Unit intangible = pickupStack.remove(DataComponents.INTANGIBLE_PROJECTILE);

        setPickupItemStack(pickupStack);
        this.pickup = intangible == null ? Pickup.ALLOWED : Pickup.CREATIVE_ONLY;
    }

    @Override
    protected ItemStack getDefaultPickupItem() {
        final ItemStack pickupStack = getPickupItemStackOrigin();
        // With no stored stack, falls back to the generic arrow item for this entity type;
        // otherwise returns a fresh one-count copy.
        return pickupStack == null ? ModEntities.getGenericArrowItem(getType()) : pickupStack.copyWithCount(1);
    }
}

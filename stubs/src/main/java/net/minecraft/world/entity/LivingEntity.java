// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.BlocksAttacks;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.Vec3;

public abstract class LivingEntity extends Entity {
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private float health;
    private float yHeadRot;
    private ItemStack mainHandItem = ItemStack.EMPTY;
    private ItemStack offHandItem = ItemStack.EMPTY;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    public int invulnerableTime;
    protected float lastHurt;
    public int deathTime;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        // Only these three attributes exist; the game fills the map from the type's default
        // attributes, so any other attribute reads as 0 here through getAttributeValue.
        for (Holder<Attribute> attribute : List.of(Attributes.MAX_HEALTH, Attributes.KNOCKBACK_RESISTANCE, Attributes.JUMP_STRENGTH)) {
            attributes.put(attribute, new AttributeInstance(attribute));
        }
        this.health = getMaxHealth();
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }
    public double getAttributeValue(Holder<Attribute> attribute) {
        AttributeInstance instance = getAttribute(attribute);
        return instance == null ? 0.0 : instance.getValue();
    }
    public float getHealth() {
        return health;
    }
    public void setHealth(float health) {
        this.health = Math.clamp(health, 0.0F, getMaxHealth());
    }
    public float getMaxHealth() {
        return (float) getAttributeValue(Attributes.MAX_HEALTH);
    }
    public boolean isDeadOrDying() {
        return health <= 0.0F;
    }
    public boolean isAlive() {
        return !isRemoved() && health > 0.0F;
    }
    public boolean canBeHitByProjectile() {
        return isAlive();
    }
    public float getYHeadRot() {
        return yHeadRot;
    }
    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }
    /** The head turns with the body. */
    public void setYRot(float yRot) {
        super.setYRot(yRot);
        this.yHeadRot = yRot;
    }
    protected float getViewYRot() {
        return yHeadRot;
    }

    /**
     * A weaker or shorter effect is rejected outright; the game merges it into the current
     * instance, keeping a weaker longer one hidden to take over later.
     */
    public boolean addEffect(MobEffectInstance effect) {
        MobEffectInstance current = activeEffects.get(effect.getEffect());
        if (current != null && (effect.getAmplifier() < current.getAmplifier()
                || effect.getAmplifier() == current.getAmplifier() && !current.isInfiniteDuration()
                && !effect.isInfiniteDuration() && effect.getDuration() <= current.getDuration())) {
            return false;
        }
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }
    public boolean removeEffect(Holder<MobEffect> effect) {
        return activeEffects.remove(effect) != null;
    }
    public boolean hasEffect(Holder<MobEffect> effect) {
        return activeEffects.containsKey(effect);
    }
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return activeEffects.get(effect);
    }
    public Collection<MobEffectInstance> getActiveEffects() {
        return activeEffects.values();
    }
    /**
     * Expired effects just drop out; the game also runs each effect's tick action and removal
     * callbacks.
     */
    protected void tickEffects() {
        activeEffects.values().removeIf(effect -> !effect.tick());
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? mainHandItem : offHandItem;
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHandItem = stack;
        } else {
            offHandItem = stack;
        }
    }
    public ItemStack getMainHandItem() {
        return getItemInHand(InteractionHand.MAIN_HAND);
    }
    public ItemStack getOffhandItem() {
        return getItemInHand(InteractionHand.OFF_HAND);
    }
    public ItemStack getWeaponItem() {
        return getMainHandItem();
    }
    public boolean hasInfiniteMaterials() {
        return false;
    }
    /** The ammunition this entity would use for the weapon; only players carry any. */
    public ItemStack getProjectile(ItemStack weapon) {
        return ItemStack.EMPTY;
    }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedItemHand = hand;
        }
    }
    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }
    /** Lets go of the item in use: the item's releaseUsing runs with the ticks left. */
    public void releaseUsingItem() {
        if (!useItem.isEmpty()) {
            useItem.releaseUsing(level(), this, useItemRemaining);
        }
        stopUsingItem();
    }
    public ItemStack getUseItem() {
        return useItem;
    }
    public boolean isUsingItem() {
        return !useItem.isEmpty();
    }
    public InteractionHand getUsedItemHand() {
        return usedItemHand;
    }
    public int getUseItemRemainingTicks() {
        return useItemRemaining;
    }
    public int getTicksUsingItem() {
        return isUsingItem() ? useItem.getUseDuration(this) - useItemRemaining : 0;
    }
    /** One tick of use: the item's onUseTick runs; use ends when the hand no longer holds it or time runs out. */
    protected void updatingUsingItem() {
        if (!isUsingItem()) {
            return;
        }
        // The hand must hold this exact stack, where the game needs only the same item; running
        // out stops use without the game's finishing step.
        if (getItemInHand(usedItemHand) != useItem) {
            stopUsingItem();
            return;
        }
        useItem.onUseTick(level(), this, useItemRemaining);
        if (--useItemRemaining <= 0) {
            stopUsingItem();
        }
    }
    /** The raised shield (an item in use with a BLOCKS_ATTACKS component), else null. */
    public ItemStack getItemBlockingWith() {
        // Counts as raised at once; the game waits out the component's block delay.
        return isUsingItem() && useItem.has(DataComponents.BLOCKS_ATTACKS) ? useItem : null;
    }
    public boolean isBlocking() {
        return getItemBlockingWith() != null;
    }

    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return isRemoved();
    }
    /** Takes damage unless dead, in hurt cooldown for a weaker hit, or fully blocked by a shield; true when taken. */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        if (isInvulnerableTo(level, source) || isDeadOrDying()) {
            return false;
        }
        amount = Math.max(amount, 0.0F);
        float blocked = applyItemBlocking(source, amount);
        amount -= blocked;
        boolean fullyBlocked = blocked > 0.0F && amount <= 0.0F;
        boolean fresh = true;
        if (invulnerableTime > 10) {
            if (amount <= lastHurt) {
                return false;
            }
            actuallyHurt(amount - lastHurt);
            lastHurt = amount;
            fresh = false;
        } else {
            lastHurt = amount;
            invulnerableTime = 20;
            actuallyHurt(amount);
        }
        if (fresh && !fullyBlocked) {
            hurtMarked = true;
            if (source.getDirectEntity() instanceof Projectile projectile) {
                Vec3 motion = projectile.getDeltaMovement();
                knockback(0.4, -motion.x, -motion.z);
            } else if (source.getSourcePosition() != null) {
                knockback(0.4, source.getSourcePosition().x - getX(), source.getSourcePosition().z - getZ());
            }
        }
        return !fullyBlocked;
    }
    /** How much of the damage the raised shield stops. */
    protected float applyItemBlocking(DamageSource source, float amount) {
        ItemStack shield = getItemBlockingWith();
        if (amount <= 0.0F || shield == null) {
            return 0.0F;
        }
        BlocksAttacks blocksAttacks = shield.get(DataComponents.BLOCKS_ATTACKS);
        if (blocksAttacks.bypassedBy().map(types -> types.contains(source.typeHolder())).orElse(false)
                || source.getDirectEntity() instanceof AbstractArrow arrow && arrow.getPierceLevel() > 0) {
            return 0.0F;
        }
        double angle = Math.PI;
        Vec3 sourcePosition = source.getSourcePosition();
        if (sourcePosition != null) {
            Vec3 view = calculateViewVector(0.0F, getYHeadRot());
            Vec3 toSource = sourcePosition.subtract(position());
            toSource = new Vec3(toSource.x, 0.0, toSource.z).normalize();
            angle = Math.acos(Math.clamp(toSource.dot(view), -1.0, 1.0));
        }
        // The shield loses no durability here, while the game damages it after resolving the
        // blocked amount.
        return blocksAttacks.resolveBlockedDamage(source, amount, angle);
    }
    protected void actuallyHurt(float amount) {
        // Health drops by the full amount; the game first applies armor, protection and
        // absorption.
        setHealth(getHealth() - amount);
    }
    /** Pushed away from (x, z) with the given strength, less knockback resistance. */
    public void knockback(double strength, double x, double z) {
        strength *= 1.0 - getAttributeValue(Attributes.KNOCKBACK_RESISTANCE);
        // A near-zero direction ends knockback here; the game picks a tiny random direction
        // instead.
        if (strength <= 0.0 || x * x + z * z < 1.0E-5) {
            return;
        }
        hasImpulse = true;
        Vec3 motion = getDeltaMovement();
        Vec3 push = new Vec3(x, 0.0, z).normalize().scale(strength);
        setDeltaMovement(motion.x / 2.0 - push.x, onGround() ? Math.min(0.4, motion.y / 2.0 + strength) : motion.y, motion.z / 2.0 - push.z);
    }

    public void tick() {
        baseTick();
        if (invulnerableTime > 0) {
            invulnerableTime--;
        }
        tickEffects();
        updatingUsingItem();
        aiStep();
        if (isDeadOrDying() && ++deathTime >= 20) {
            discard();
        }
    }
    /** Moves by delta movement, then gravity 0.08 and drag (more friction on the ground). */
    public void aiStep() {
        move(getDeltaMovement());
        // Ground friction is fixed at 0.6; the game uses the friction of the block below.
        double friction = onGround() ? 0.6 * 0.91 : 0.91;
        Vec3 motion = getDeltaMovement();
        double gravity = isNoGravity() ? 0.0 : 0.08;
        setDeltaMovement(motion.x * friction, (motion.y - gravity) * 0.98, motion.z * friction);
    }

    protected void addAdditionalSaveData(ValueOutput output) {
        output.putDouble("Health", health);
    }
    protected void readAdditionalSaveData(ValueInput input) {
        health = (float) input.getDoubleOr("Health", getMaxHealth());
    }
}

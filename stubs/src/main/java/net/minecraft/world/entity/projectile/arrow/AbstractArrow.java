// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity.projectile.arrow;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Projectile {
    /** Flight is traced in steps of this length to find the first block or entity crossed. */
    private static final double TRACE_STEP = 0.05;
    public AbstractArrow.Pickup pickup = AbstractArrow.Pickup.DISALLOWED;
    protected int inGroundTime;
    public int shakeTime;
    private int life;
    private boolean inGround;
    private BlockPos stuckIn;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private byte pierceLevel;
    private final Set<Integer> piercedEntities = new HashSet<>();
    private ItemStack pickupItemStack;
    private ItemStack firedFromWeapon;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        this.pickupItemStack = getDefaultPickupItem();
    }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        // Intangible ammo (a free shot) gives an arrow only a creative player can take back.
        if (this.pickupItemStack.remove(DataComponents.INTANGIBLE_PROJECTILE) != null) {
            this.pickup = AbstractArrow.Pickup.CREATIVE_ONLY;
        }
        setPos(x, y, z);
        // On a server, Minecraft also rejects an empty weapon here and takes the pierce level from
        // its enchantments; this stub only copies the weapon.
        this.firedFromWeapon = firedFromWeapon == null ? null : firedFromWeapon.copy();
    }
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        setOwner(owner);
    }

    /** A player's arrow can be picked up unless something already decided otherwise. */
    public void setOwner(Entity owner) {
        super.setOwner(owner);
        if (owner instanceof Player && pickup == AbstractArrow.Pickup.DISALLOWED) {
            pickup = AbstractArrow.Pickup.ALLOWED;
        }
    }
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        super.shoot(x, y, z, velocity, inaccuracy);
        life = 0;
    }

    public void tick() {
        if (!leftOwner) {
            leftOwner = checkLeftOwner();
        }
        baseTick();
        if (shakeTime > 0) {
            shakeTime--;
        }
        if (inGround) {
            if (stuckIn == null || !level().getBlockState(stuckIn).getCollisionShape(level(), stuckIn).isEmpty()) {
                inGroundTime++;
                if (!level().isClientSide() && ++life >= 1200) {
                    discard();
                }
                return;
            }
            // When its block goes, Minecraft's arrow also scales its motion by a small random
            // factor; this stub only frees it.
            setInGround(false);
            life = 0;
        }
        inGroundTime = 0;
        if (isInWater()) {
            setDeltaMovement(getDeltaMovement().scale(getWaterInertia()));
        }
        stepMoveAndHit();
        if (!inGround) {
            Vec3 motion = getDeltaMovement();
            if (motion.lengthSqr() > 0.0) {
                setYRot((float) Math.toDegrees(Math.atan2(motion.x, motion.z)));
                setXRot((float) Math.toDegrees(Math.atan2(motion.y, motion.horizontalDistance())));
            }
            if (!isInWater()) {
                setDeltaMovement(getDeltaMovement().scale(0.99));
            }
            setDeltaMovement(getDeltaMovement().add(0.0, -getGravity(), 0.0));
        }
    }
    /** Moves along this tick's motion up to the first hit, which then runs onHit; a piercing arrow goes on past entities. */
    private void stepMoveAndHit() {
        Vec3 motion = getDeltaMovement();
        Vec3 end = position().add(motion);
        while (isAlive()) {
            HitResult hit = findHit(position(), end);
            setPos(hit == null ? end : hit.getLocation());
            if (hit == null) {
                return;
            }
            onHit(hit);
            hasImpulse = true;
            if (!(hit instanceof EntityHitResult) || getPierceLevel() <= 0 || inGround || getDeltaMovement().dot(motion) <= 0.0) {
                return;
            }
        }
    }
    /** The first solid block entered or hittable entity touched on the way from start to end, or null. */
    private HitResult findHit(Vec3 start, Vec3 end) {
        Vec3 path = end.subtract(start);
        int steps = Math.max(1, (int) Math.ceil(path.length() / TRACE_STEP));
        List<Entity> candidates = level().getEntities(this, new AABB(start, end).inflate(1.0),
                entity -> canHitEntity(entity) && !piercedEntities.contains(entity.getId()));
        Vec3 previous = start;
        for (int i = 1; i <= steps; i++) {
            Vec3 point = start.add(path.scale((double) i / steps));
            BlockHitResult blockHit = firstSolidCell(previous, point);
            if (blockHit != null) {
                return blockHit;
            }
            for (Entity candidate : candidates) {
                if (candidate.getBoundingBox().inflate(0.3).contains(point)) {
                    return new EntityHitResult(candidate, point);
                }
            }
            previous = point;
        }
        return null;
    }
    /** Walks the cells that the segment enters, in order, and returns the first solid one with the face crossed into it, or null. */
    private BlockHitResult firstSolidCell(Vec3 from, Vec3 to) {
        BlockPos startCell = BlockPos.containing(from);
        int[] cell = {startCell.getX(), startCell.getY(), startCell.getZ()};
        double[] a = {from.x, from.y, from.z};
        double[] d = {to.x - from.x, to.y - from.y, to.z - from.z};
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        while (true) {
            int axis = -1;
            double nextT = 1.0;
            for (int i = 0; i < 3; i++) {
                if (d[i] != 0.0) {
                    double t = ((d[i] > 0.0 ? cell[i] + 1 : cell[i]) - a[i]) / d[i];
                    if (t <= nextT) {
                        nextT = t;
                        axis = i;
                    }
                }
            }
            if (axis < 0) {
                return null;
            }
            cell[axis] += d[axis] > 0.0 ? 1 : -1;
            BlockPos pos = new BlockPos(cell[0], cell[1], cell[2]);
            if (!level().getBlockState(pos).getCollisionShape(level(), pos).isEmpty()) {
                return new BlockHitResult(from.add(to.subtract(from).scale(nextT)), faces[axis][d[axis] > 0.0 ? 0 : 1], pos);
            }
        }
    }

    /** Sticks in the block: backs off the face, stops, plays the hit sound. */
    protected void onHitBlock(BlockHitResult result) {
        super.onHitBlock(result);
        ItemStack weapon = getWeaponItem();
        if (level() instanceof ServerLevel serverLevel && weapon != null) {
            hitBlockEnchantmentEffects(serverLevel, result, weapon);
        }
        Vec3 motion = getDeltaMovement();
        setPos(position().subtract(new Vec3(Math.signum(motion.x), Math.signum(motion.y), Math.signum(motion.z)).scale(0.05)));
        setDeltaMovement(Vec3.ZERO);
        playSound(getHitGroundSoundEvent(), 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
        setInGround(true);
        stuckIn = result.getBlockPos();
        shakeTime = 7;
        setCritArrow(false);
        setPierceLevel((byte) 0);
        piercedEntities.clear();
    }
    /** The weapon's block-hit enchantment effects; no enchantment in this stand-in has any. */
    protected void hitBlockEnchantmentEffects(ServerLevel level, BlockHitResult result, ItemStack weapon) {
    }
    /**
     * Hurts the target by ceil(speed * base damage) (plus a random crit bonus). Taken: post-hurt
     * effects, then the arrow is gone unless it pierces. Not taken: the arrow bounces back.
     */
    protected void onHitEntity(EntityHitResult result) {
        super.onHitEntity(result);
        Entity target = result.getEntity();
        double speed = getDeltaMovement().length();
        Entity owner = getOwner();
        DamageSource source = damageSources().arrow(this, owner != null ? owner : this);
        int damage = (int) Math.ceil(Math.clamp(speed * baseDamage, 0.0, Integer.MAX_VALUE));
        if (getPierceLevel() > 0) {
            if (piercedEntities.size() >= getPierceLevel() + 1) {
                discard();
                return;
            }
            piercedEntities.add(target.getId());
        }
        if (isCritArrow()) {
            damage = (int) Math.min((long) random.nextInt(damage / 2 + 2) + damage, Integer.MAX_VALUE);
        }
        int fireBefore = target.getRemainingFireTicks();
        if (isOnFire()) {
            target.setRemainingFireTicks(Math.max(fireBefore, 100));
        }
        // Minecraft first lets the weapon's enchantments change the damage and applies knockback
        // after a hit; this stub does neither.
        boolean hurt = target.hurtOrSimulate(source, damage);
        if (hurt) {
            if (target instanceof LivingEntity living) {
                doPostHurtEffects(living);
            }
            playSound(SoundEvents.ARROW_HIT, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
            if (getPierceLevel() <= 0) {
                discard();
            }
        } else {
            target.setRemainingFireTicks(fireBefore);
            setDeltaMovement(getDeltaMovement().scale(-0.1));
            setYRot(getYRot() + 180.0F);
            yRotO += 180.0F;
            if (!level().isClientSide() && getDeltaMovement().lengthSqr() < 1.0E-7) {
                // Minecraft drops the pickup item here when pickup is allowed; this stub discards
                // the arrow without it.
                discard();
            }
        }
    }
    protected void doPostHurtEffects(LivingEntity target) {
    }
    protected SoundEvent getHitGroundSoundEvent() {
        return SoundEvents.ARROW_HIT;
    }

    /** A player touching this arrow in the ground takes it if tryPickup allows. */
    public void playerTouch(Player player) {
        if (!level().isClientSide() && inGround && shakeTime <= 0 && tryPickup(player)) {
            // Minecraft also calls player.take for the pickup animation before discarding; this
            // stub does not.
            discard();
        }
    }
    protected boolean tryPickup(Player player) {
        return switch (pickup) {
            case ALLOWED -> player.getInventory().add(getPickupItem());
            case CREATIVE_ONLY -> player.hasInfiniteMaterials();
            case DISALLOWED -> false;
        };
    }

    protected double getDefaultGravity() {
        return 0.05;
    }
    protected float getWaterInertia() {
        return 0.6F;
    }
    public byte getPierceLevel() {
        return pierceLevel;
    }
    public void setPierceLevel(byte pierceLevel) {
        this.pierceLevel = pierceLevel;
    }
    public ItemStack getWeaponItem() {
        return firedFromWeapon;
    }
    protected abstract ItemStack getDefaultPickupItem();
    public ItemStack getPickupItem() {
        return pickupItemStack.copy();
    }
    protected ItemStack getPickupItemStackOrigin() {
        return pickupItemStack;
    }
    protected void setPickupItemStack(ItemStack stack) {
        this.pickupItemStack = stack.isEmpty() ? getDefaultPickupItem() : stack;
    }
    public void setBaseDamage(double baseDamage) {
        this.baseDamage = baseDamage;
    }
    public double getBaseDamage() {
        return baseDamage;
    }
    public void setCritArrow(boolean critArrow) {
        this.critArrow = critArrow;
    }
    public boolean isCritArrow() {
        return critArrow;
    }
    public boolean isInGround() {
        return inGround;
    }
    protected void setInGround(boolean inGround) {
        this.inGround = inGround;
    }

    protected void addAdditionalSaveData(ValueOutput output) {
        output.putInt("life", life);
        output.putInt("shake", shakeTime);
        output.putBoolean("inGround", inGround);
        output.putInt("pickup", pickup.ordinal());
        output.putDouble("damage", baseDamage);
        output.putBoolean("crit", critArrow);
        output.putInt("PierceLevel", pierceLevel);
        output.store("item", pickupItemStack.copy());
        if (firedFromWeapon != null) {
            output.store("weapon", firedFromWeapon.copy());
        }
        if (stuckIn != null) {
            output.store("stuckIn", stuckIn);
        }
    }
    protected void readAdditionalSaveData(ValueInput input) {
        life = input.getIntOr("life", 0);
        shakeTime = input.getIntOr("shake", 0);
        inGround = input.getBooleanOr("inGround", false);
        pickup = AbstractArrow.Pickup.values()[input.getIntOr("pickup", 0)];
        baseDamage = input.getDoubleOr("damage", 2.0);
        critArrow = input.getBooleanOr("crit", false);
        pierceLevel = (byte) input.getIntOr("PierceLevel", 0);
        setPickupItemStack(input.read("item", ItemStack.class).orElse(ItemStack.EMPTY));
        firedFromWeapon = input.read("weapon", ItemStack.class).orElse(null);
        stuckIn = input.read("stuckIn", BlockPos.class).orElse(null);
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY;
    }
}

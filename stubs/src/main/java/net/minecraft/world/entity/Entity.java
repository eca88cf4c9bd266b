// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
    private final EntityType<?> type;
    private Level level;
    private final int id = ENTITY_COUNTER.incrementAndGet();
    protected UUID uuid = UUID.randomUUID();
    protected final RandomSource random = RandomSource.create();
    private Vec3 position = Vec3.ZERO;
    public double xo;
    public double yo;
    public double zo;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    private AABB bb;
    protected boolean onGround;
    public boolean hurtMarked;
    public boolean hasImpulse;
    private boolean removed;
    private int remainingFireTicks;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean noGravity;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        setPos(0.0, 0.0, 0.0);
    }
    public Level level() {
        return level;
    }
    public void setLevel(Level level) {
        this.level = level;
    }
    public EntityType<?> getType() {
        return type;
    }
    public UUID getUUID() {
        return uuid;
    }
    public int getId() {
        return id;
    }
    public double getX() {
        return position.x;
    }
    public double getY() {
        return position.y;
    }
    public double getZ() {
        return position.z;
    }
    public float getEyeHeight() {
        return type.getEyeHeight();
    }
    public double getEyeY() {
        return position.y + getEyeHeight();
    }
    public Vec3 position() {
        return position;
    }
    public BlockPos blockPosition() {
        return BlockPos.containing(position);
    }
    public Vec3 getEyePosition() {
        return new Vec3(getX(), getEyeY(), getZ());
    }
    public AABB getBoundingBox() {
        return bb;
    }
    public float getBbWidth() {
        return type.getWidth();
    }
    public float getBbHeight() {
        return type.getHeight();
    }
    public float getYRot() {
        return yRot;
    }
    public void setYRot(float yRot) {
        this.yRot = yRot;
    }
    public float getXRot() {
        return xRot;
    }
    public void setXRot(float xRot) {
        this.xRot = xRot;
    }
    /** Turns by mouse movement: 0.15 degrees per unit, pitch kept within [-90, 90]. */
    public void turn(double yRotDelta, double xRotDelta) {
        float dx = (float) xRotDelta * 0.15F;
        float dy = (float) yRotDelta * 0.15F;
        setXRot(Math.clamp(getXRot() + dx, -90.0F, 90.0F));
        setYRot(getYRot() + dy);
        xRotO = Math.clamp(xRotO + dx, -90.0F, 90.0F);
        yRotO += dy;
    }
    public float getYHeadRot() {
        return 0.0F;
    }
    protected float getViewYRot() {
        return getYRot();
    }
    /**
     * partialTick is ignored; the game uses it to interpolate between the previous and current
     * rotation.
     */
    public Vec3 getViewVector(float partialTick) {
        return calculateViewVector(getXRot(), getViewYRot());
    }
    public Vec3 calculateViewVector(float xRot, float yRot) {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }
    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }
    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }
    public void setDeltaMovement(double x, double y, double z) {
        setDeltaMovement(new Vec3(x, y, z));
    }
    public void push(Vec3 push) {
        setDeltaMovement(getDeltaMovement().add(push));
        hasImpulse = true;
    }
    public void setPos(double x, double y, double z) {
        setPos(new Vec3(x, y, z));
    }
    public void setPos(Vec3 pos) {
        this.position = pos;
        float half = getBbWidth() / 2.0F;
        this.bb = new AABB(pos.x - half, pos.y, pos.z - half, pos.x + half, pos.y + getBbHeight(), pos.z + half);
    }
    public void setOldPosAndRot() {
        xo = getX();
        yo = getY();
        zo = getZ();
        yRotO = yRot;
        xRotO = xRot;
    }
    public double getRandomX(double scale) {
        return getX() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale;
    }
    public double getRandomY() {
        return getY() + getBbHeight() * random.nextDouble();
    }
    public double getRandomZ(double scale) {
        return getZ() + getBbWidth() * (2.0 * random.nextDouble() - 1.0) * scale;
    }
    public RandomSource getRandom() {
        return random;
    }
    public boolean onGround() {
        return onGround;
    }
    public boolean isNoGravity() {
        return noGravity;
    }
    public void setNoGravity(boolean noGravity) {
        this.noGravity = noGravity;
    }
    public boolean isRemoved() {
        return removed;
    }
    public void discard() {
        removed = true;
    }
    public boolean isAlive() {
        return !removed;
    }
    public boolean isSpectator() {
        return false;
    }
    /** Whether projectiles can strike this entity. */
    public boolean canBeHitByProjectile() {
        return false;
    }
    /**
     * Only the fluid in the block at the entity's position counts; the game tracks water contact
     * across the bounding box during the base tick.
     */
    public boolean isInWater() {
        return level.getFluidState(blockPosition()).is(FluidTags.WATER);
    }
    public boolean isShiftKeyDown() {
        return shiftKeyDown;
    }
    public void setShiftKeyDown(boolean shiftKeyDown) {
        this.shiftKeyDown = shiftKeyDown;
    }
    public boolean isSprinting() {
        return sprinting;
    }
    public void setSprinting(boolean sprinting) {
        this.sprinting = sprinting;
    }
    public int getRemainingFireTicks() {
        return remainingFireTicks;
    }
    public void setRemainingFireTicks(int ticks) {
        this.remainingFireTicks = ticks;
    }
    public boolean isOnFire() {
        return remainingFireTicks > 0 && !fireImmune();
    }
    public void clearFire() {
        setRemainingFireTicks(0);
    }
    public boolean fireImmune() {
        return type.fireImmune();
    }
    public DamageSources damageSources() {
        return level.damageSources();
    }
    /** Server side: hurtServer decides; client side: nothing is taken. */
    public boolean hurtOrSimulate(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel && hurtServer(serverLevel, source, amount);
    }
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }
    public RegistryAccess registryAccess() {
        return level.registryAccess();
    }
    public ItemStack getWeaponItem() {
        return null;
    }
    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }
    /**
     * Plays even for a silent entity, which the game skips.
     */
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }
    /** Called when a player's box overlaps this entity. */
    public void playerTouch(Player player) {
    }

    /**
     * Moving here is extra: the game's base entity tick only runs baseTick, leaving movement to
     * subclasses.
     */
    public void tick() {
        baseTick();
        move(getDeltaMovement());
    }
    /** Fire burns down (1 damage every 20 ticks unless fire immune); water puts it out. */
    public void baseTick() {
        if (isInWater()) {
            clearFire();
        } else if (remainingFireTicks > 0) {
            if (fireImmune()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && level instanceof ServerLevel serverLevel) {
                    hurtServer(serverLevel, damageSources().onFire(), 1.0F);
                }
                remainingFireTicks--;
            }
        }
    }
    /** Moves by delta; a downward move stops on top of the first solid block and sets onGround. */
    public void move(Vec3 delta) {
        // Horizontal and upward moves pass through blocks, and the downward test uses one column
        // at the target x and z; the game collides the whole bounding box on every axis.
        Vec3 target = position.add(delta);
        onGround = false;
        if (delta.y < 0.0) {
            int fromY = (int) Math.floor(position.y - 1.0E-7);
            int toY = (int) Math.floor(target.y);
            for (int y = fromY; y >= toY; y--) {
                BlockPos below = BlockPos.containing(new Vec3(target.x, y, target.z));
                if (!level.getBlockState(below).getCollisionShape(level, below).isEmpty()) {
                    target = new Vec3(target.x, y + 1.0, target.z);
                    setDeltaMovement(getDeltaMovement().x, 0.0, getDeltaMovement().z);
                    onGround = true;
                    break;
                }
            }
        }
        setPos(target);
    }
    protected double getDefaultGravity() {
        return 0.0;
    }
    public double getGravity() {
        return isNoGravity() ? 0.0 : getDefaultGravity();
    }

    /**
     * Rotation and on-ground state are not saved, unlike the game.
     */
    public void saveWithoutId(ValueOutput output) {
        output.store("Pos", position);
        output.store("Motion", deltaMovement);
        output.putInt("Fire", remainingFireTicks);
        output.store("UUID", uuid);
        addAdditionalSaveData(output);
    }
    public void load(ValueInput input) {
        input.read("Pos", Vec3.class).ifPresent(this::setPos);
        input.read("Motion", Vec3.class).ifPresent(this::setDeltaMovement);
        remainingFireTicks = input.getIntOr("Fire", 0);
        input.read("UUID", UUID.class).ifPresent(id -> uuid = id);
        readAdditionalSaveData(input);
    }
    protected abstract void addAdditionalSaveData(ValueOutput output);
    protected abstract void readAdditionalSaveData(ValueInput input);
    public String toString() {
        return getClass().getSimpleName() + "[" + getId() + " @ " + position + "]";
    }
}

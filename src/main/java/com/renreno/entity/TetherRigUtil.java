/*
 * Runs a server-side grappling shot for bows and crossbows carrying the TETHER_RIG upgrade. When a
 * player fires a normal arrow from the main hand, the first projectile becomes a hook arrow. A
 * hook that lands on a non-air block within range pulls the player toward it, and one that lands
 * on a living entity pulls that entity toward the player. markCentralProjectileAtFire,
 * createHookArrow, markHookArrow and finishFiringContext pass each shot on through a thread-local
 * context and weak maps. The impact handlers then start a pull, which the end-of-tick callback
 * advances or cancels while start and clear payloads go to every connected player.
 */
package com.renreno.entity;

import com.renreno.TheRenreNo;
import com.renreno.item.QuiverAmmunition;
import com.renreno.network.TetherStatePayload;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeCompatibility;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundSetEntityMotionPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class TetherRigUtil {
    /**
     * Custom-data key that clearLegacyTetherMarker strips from ammunition stacks; nothing here
     * writes it.
     */
    private static final String TETHER_AMMO_KEY = "thearcheryupdate.tether_candidate";
    /**
     * Custom-data key under which setTetherBowCooldown stores an absolute game-time expiry, not a
     * remaining duration.
     */
    private static final String TETHER_COOLDOWN_UNTIL_KEY = "thearcheryupdate.tether_cooldown_until";
    /**
     * Activation ranges in blocks, measured from the arrow's position when markHookArrow ran to
     * the impact point (blocks) or to the target's position (entities).
     */
    public static final double TETHER_BOW_MAX_DISTANCE = 28.0;
    public static final double TETHER_CROSSBOW_MAX_DISTANCE = 28.0;
    public static final float TETHER_PROJECTILE_DAMAGE = 0f;
    /**
     * Tick counts; at the standard 20 ticks per second, 60 ticks is three seconds.
     */
    public static final int TETHER_BOW_FULL_DRAW_TICKS = 60;
    public static final int TETHER_BOW_PULLING_1_START_TICK = 30;
    public static final float TETHER_BOW_HOOK_SPEED_MULTIPLIER = 1.25f;
    public static final int TETHER_CROSSBOW_BASE_CHARGE_TICKS = 65;
    public static final int TETHER_CROSSBOW_QUICK_CHARGE_REDUCTION_PER_LEVEL = 5;
    public static final int TETHER_CROSSBOW_MIN_CHARGE_TICKS = 50;
    /** Slight launch-speed reduction applied to this utility action. */
    public static final float TETHER_HOOK_SPEED_MULTIPLIER = 0.82f;
    public static final double TETHER_HOOK_GRAVITY = 0.075;
    public static final double TETHER_HOOK_AIR_DRAG = 0.94;

    public static final int TETHER_BOW_COOLDOWN_TICKS = 60;
    public static final boolean TETHER_BOW_COOLDOWN_ENABLED = false;
    /**
     * Pull tuning for block anchors: 0.20 is added each tick along the unit direction, with
     * horizontal speed capped at 1.5 and vertical speed at 1.25 blocks per tick. The pull stops
     * within 1.25 blocks of the anchor or after 60 ticks.
     */
    public static final double TETHER_PLAYER_PULL_ACCELERATION = 0.20;
    public static final double TETHER_PLAYER_MAX_SPEED = 1.50;
    public static final double TETHER_PLAYER_MAX_VERTICAL_SPEED = 1.25;
    public static final double TETHER_PLAYER_STOP_DISTANCE = 1.25;
    public static final int TETHER_PLAYER_MAX_DURATION_TICKS = 60;
    /**
     * Consecutive ticks in which the distance to a block anchor failed to drop by more than 0.02
     * before the pull is cancelled.
     */
    public static final int TETHER_STUCK_TIMEOUT_TICKS = 10;
    /**
     * Entity pull tuning, applied to the target rather than the player, with a 20-tick limit and a
     * 1.75-block stop distance.
     */
    public static final double TETHER_ENTITY_PULL_ACCELERATION = 0.10;
    public static final double TETHER_ENTITY_MAX_SPEED = 0.75;
    public static final double TETHER_ENTITY_MAX_VERTICAL_SPEED = 0.60;
    public static final double TETHER_ENTITY_STOP_DISTANCE = 1.75;
    public static final int TETHER_ENTITY_PULL_DURATION_TICKS = 20;
    /**
     * Scales only the acceleration for tether_heavy types, so they gain 0.05 per tick instead of
     * 0.10, while the speed caps stay the same.
     */
    public static final double TETHER_HEAVY_ENTITY_MULTIPLIER = 0.50;

    /**
     * Living targets of these types never start a pull, and the hook arrow is discarded on impact.
     */
    private static final TagKey<EntityType<?>> TETHER_IMMUNE = TagKey.create(
            Registries.ENTITY_TYPE,
            TheRenreNo.id("tether_immune")
    );
    private static final TagKey<EntityType<?>> TETHER_HEAVY = TagKey.create(
            Registries.ENTITY_TYPE,
            TheRenreNo.id("tether_heavy")
    );
    /**
     * Hook arrows that have been fired but have not yet hit anything acceptable. An accepted
     * impact removes the entry, so the same arrow cannot start a second pull.
     */
    private static final Map<AbstractArrow, EligibleShot> ELIGIBLE_SHOTS = new WeakHashMap<>();
    /**
     * Backs isTetherProjectile. Nothing here removes entries, so an arrow leaves the set only when
     * its object is garbage collected.
     */
    private static final Set<AbstractArrow> TETHER_PROJECTILES =
            Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * At most one active pull per player, keyed weakly by the player object.
     */
    private static final Map<ServerPlayer, ActivePull> ACTIVE_PULLS = new WeakHashMap<>();
    /**
     * Carries the go-ahead from markCentralProjectileAtFire to createHookArrow calls on the same
     * thread. It is set only when every firing check passes, so a context left in place answers
     * false after its first use, because its counter has moved past zero.
     */
    private static final ThreadLocal<FiringContext> FIRING_CONTEXT = new ThreadLocal<>();
    /**
     * Guards initialize so the tick listener is registered once.
     */
    private static boolean initialized;

    private TetherRigUtil() {
    }

    public static void initialize() {
        if (initialized) return;
        initialized = true;
        ServerTickEvents.END_SERVER_TICK.register(TetherRigUtil::tick);
    }

    /** Intentionally empty; tether marking happens at firing time instead. */
    public static void tryMark(AbstractArrow arrow, LivingEntity shooter, ItemStack ammunition, ItemStack weapon) {
    }

    /** Prepares the central projectile of a main-hand Tether Rig shot for hook creation. */
    public static void markCentralProjectileAtFire(
            LivingEntity shooter,
            InteractionHand hand,
            ItemStack weapon,
            List<ItemStack> projectiles
    ) {
        // Only server-side players can fire a tether, so client-side calls stop here.
        if (!(shooter instanceof ServerPlayer player)) return;
        // The central projectile is the first list entry. An empty list yields EMPTY, which then
        // fails the arrow check.
        ItemStack centralProjectile = projectiles.isEmpty() ? ItemStack.EMPTY : projectiles.getFirst();
        boolean mainHand = hand == InteractionHand.MAIN_HAND;
        boolean normalArrow = centralProjectile.is(Items.ARROW);
        boolean validMainHandWeapon = WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(
                player, weapon, WeaponUpgrade.TETHER_RIG);
        boolean crossbow = weapon.is(Items.CROSSBOW);
        debug("firing check: weapon={}, upgrades={}, mainHand={}, centralAmmo={}, projectileCount={}",
                weapon.getItem(), WeaponUpgradeData.getAll(weapon), mainHand, centralProjectile.getItem(), projectiles.size());
        if (crossbow) {
            debugCrossbow("FIRE_HOOK_ENTERED");
            debugCrossbow("MAIN_HAND_VALID: {}", mainHand);
            debugCrossbow("TETHER_RIG_PRESENT: {}", validMainHandWeapon);
            debugCrossbow("LOADED_AMMO_NORMAL_ARROW: {}", normalArrow);
        }
        // All three conditions must hold. On rejection no context is set, so createHookArrow
        // returns null for every projectile of this shot.
        if (!mainHand || !normalArrow || !validMainHandWeapon) {
            debug("firing rejected: mainHand={}, normalArrow={}, validMainHandWeapon={}",
                    mainHand, normalArrow, validMainHandWeapon);
            if (crossbow) {
                debugCrossbow("REJECTED: {}", !mainHand
                        ? "weapon is not in main hand"
                        : !normalArrow
                                ? "loaded ammunition is not minecraft:arrow"
                                : "TETHER_RIG is not active from the exact main-hand stack");
            }
            return;
        }
        // Records the shooter so that only projectiles created for this same player can claim the
        // hook.
        FIRING_CONTEXT.set(new FiringContext(player, weapon));
        // A null player argument excludes no listener, so the shooter hears the click as well.
        player.level().playSound(null, player.blockPosition(), SoundEvents.TRIPWIRE_CLICK_ON,
                SoundSource.PLAYERS, 0.45F, 0.8F);
        debug("central projectile prepared for tether");
    }

    /**
     * Must follow projectile creation for the shot, so that a context from one shot does not carry
     * over into an unrelated one on this thread.
     */
    public static void finishFiringContext() {
        FIRING_CONTEXT.remove();
    }

    public static boolean isTetherProjectile(AbstractArrow arrow) {
        return TETHER_PROJECTILES.contains(arrow);
    }

    /** Returns a hook arrow for the central projectile of a prepared tether shot, or null otherwise. */
    public static HookArrow createHookArrow(Level level, ItemStack ammunition, LivingEntity owner, ItemStack weapon) {
        // The counter is consumed before the ammunition and weapon checks. If the first projectile
        // is not a plain arrow, the hook slot is used up and later projectiles of the shot (for
        // example multishot extras) come back null as well.
        FiringContext context = FIRING_CONTEXT.get();
        if (!(owner instanceof ServerPlayer player)
                || context == null
                || !context.consumeCentralProjectile(player)
                || !ammunition.is(Items.ARROW)
                || weapon == null
                || !WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(
                        player, weapon, WeaponUpgrade.TETHER_RIG)) return null;
        return new HookArrow(level, owner, ammunition, weapon);
    }

    /** Registers a created hook arrow as an eligible tether shot. */
    public static void markHookArrow(HookArrow arrow, LivingEntity owner, ItemStack weapon) {
        // Client-side arrows are never registered, so only server-level hooks can trigger a pull.
        if (!(arrow.level() instanceof ServerLevel)) return;
        if (!(owner instanceof ServerPlayer player)) return;
        TETHER_PROJECTILES.add(arrow);
        // Any weapon that is not a crossbow gets the bow range, but bowShot is true only for a
        // vanilla bow, so other weapons follow the crossbow branches.
        double maximumDistance = weapon.is(Items.CROSSBOW)
                ? TETHER_CROSSBOW_MAX_DISTANCE
                : TETHER_BOW_MAX_DISTANCE;
        // The origin is the arrow's spawn position at marking time, not the player's eye or feet.
        ELIGIBLE_SHOTS.put(arrow, new EligibleShot(
                player,
                arrow.position(),
                maximumDistance,
            weapon.is(Items.BOW),
            weapon
        ));
    }

    public static ItemStack selectAllowedAmmunition(LivingEntity shooter, ItemStack weapon, ItemStack vanillaChoice) {
        // Without an active rig the vanilla choice passes through untouched.
        if (!WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(shooter, weapon, WeaponUpgrade.TETHER_RIG)) return vanillaChoice;
        // Clears any quiver source queued for this weapon before forcing plain arrows, so a quiver
        // pick made for other ammunition is not applied to this shot.
        QuiverAmmunition.clearPendingSource(shooter, weapon);
        return vanillaChoice.is(Items.ARROW)
                ? vanillaChoice
                : QuiverAmmunition.selectNormalArrow(shooter, vanillaChoice);
    }

    /**
     * True for an uncharged crossbow, and otherwise only when every charged item is a plain arrow;
     * one firework or tipped arrow makes it false.
     */
    public static boolean hasOnlyAllowedChargedProjectiles(ItemStack crossbow) {
        ChargedProjectiles charged =
                crossbow.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        return charged.isEmpty()
                || charged.itemCopies().stream().allMatch(stack -> stack.is(Items.ARROW));
    }

    /**
     * Treats the hit as blocked when the damage source lies in the front half-space of the
     * target's view direction. For a target facing +x with the source 3 blocks along +x, the dot
     * product is 1 and the hit is blocked; with the source behind, it is -1 and the hit is not.
     */
    public static boolean isBlockedByShield(LivingEntity target, DamageSource source) {
        if (!target.isBlocking() || source.getSourcePosition() == null) return false;
        Vec3 towardSource = source.getSourcePosition().subtract(target.position());
        // A source at the target's own position has no direction to compare, so it is not counted
        // as blocked.
        if (towardSource.lengthSqr() <= 1.0E-7) return false;
        return target.getViewVector(1.0F).dot(towardSource.normalize()) > 0.0;
    }

    /** Removes the legacy tether marker from the ammunition's custom data. */
    public static void clearLegacyTetherMarker(ItemStack ammunition) {
        // Stacks without the marker are left as they are; writing empty custom data would stop them matching equal arrows.
        if (ammunition.isEmpty() || !ammunition.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).contains(TETHER_AMMO_KEY)) return;
        // The tag is copied, edited and wrapped again rather than mutated in place, so the stack's
        // other custom data is kept.
        ammunition.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            tag.remove(TETHER_AMMO_KEY);
            return CustomData.of(tag);
        });
    }

    public static void onHitBlock(AbstractArrow arrow, BlockPos blockPosition, Vec3 impactPosition) {
        // Arrows that are not registered hooks, or whose shot was already accepted, are ignored.
        EligibleShot shot = ELIGIBLE_SHOTS.get(arrow);
        if (shot == null) return;
        boolean validDistance = canActivate(shot, arrow, impactPosition);
        // Tests the state at the reported block position, so a block broken before this call
        // counts as air.
        boolean solidBlock = !arrow.level().getBlockState(blockPosition).isAir();
        // The distance uses the exact impact point, so a hit on the near face of a block can pass
        // where its far face would not.
        double distance = impactPosition.distanceTo(shot.origin());
        debugBlock("IMPACT_ACCEPTED candidate: projectileType={}, projectileId={}, owner={}, marked=true, tetherConsumed=false, weapon={}, origin={}, impact={}, distance={}, maxDistance={}, cooldownActive={}, solidBlock={}",
                arrow.getType(), arrow.getUUID(), arrow.getOwner(), shot.bowShot() ? "Bow" : "Crossbow",
                shot.origin(), impactPosition, distance, shot.maximumDistance(),
                shot.bowShot() && isTetherBowCoolingDown(shot.player(), shot.weapon()), solidBlock);
        if (!shot.bowShot()) {
            debugCrossbow("BLOCK_HIT_RECEIVED: impact={}, distance={}, maxDistance={}, solidBlock={}",
                    impactPosition, distance, shot.maximumDistance(), solidBlock);
        }
        // A rejected hook is discarded, and no pull or payload is produced.
        if (!validDistance || !solidBlock) {
            debugBlock("anchor rejected: reason={}", !validDistance ? "outside maximum activation distance" : "hit block is air");
            arrow.discard();
            return;
        }
        if (!shot.bowShot()) debugCrossbow("DISTANCE_ACCEPTED");
        // Removed before beginPull so that another impact report for this arrow returns early at
        // the lookup above.
        ELIGIBLE_SHOTS.remove(arrow);
        debugBlock("IMPACT_ACCEPTED: fixed anchor validated at {}", impactPosition);
        // The arrow becomes the pull's hook, and ActivePull discards it when the pull ends or is
        // replaced.
        beginPull(shot, new BlockPullTarget(blockPosition, impactPosition, arrow.level()), arrow);
    }

    public static void onHitEntity(AbstractArrow arrow, LivingEntity target, boolean damageAccepted) {
        EligibleShot shot = ELIGIBLE_SHOTS.get(arrow);
        if (shot == null) return;
        // Range is checked against the target's position rather than the arrow's point of contact.
        boolean validDistance = canActivate(shot, arrow, target.position());
        boolean immune = target.getType().builtInRegistryHolder().is(TETHER_IMMUNE);
        debug("entity impact: target={}, damageAccepted={}, distance={}, maxDistance={}, validDistance={}, immune={}",
                target.getType(), damageAccepted, target.position().distanceTo(shot.origin()), shot.maximumDistance(), validDistance, immune);
        // A hit whose damage the caller did not accept, for example one stopped by a shield,
        // discards the hook without pulling.
        if (!damageAccepted || !validDistance || immune) {
            arrow.discard();
            return;
        }
        ELIGIBLE_SHOTS.remove(arrow);
        beginPull(shot, new EntityPullTarget(target), arrow);
    }

    /**
     * Needs a living shooter in the arrow's level and a distance within range. For example, an
     * origin at (0,64,0) and an impact at (20,64,21) give a distance of 29, which fails the
     * 28-block limit.
     */
    private static boolean canActivate(EligibleShot shot, AbstractArrow arrow, Vec3 impactPosition) {
        ServerPlayer player = shot.player();
        return player.isAlive()
                && player.level() == arrow.level()
            && impactPosition.distanceTo(shot.origin()) <= shot.maximumDistance();
    }

    private static void beginPull(EligibleShot shot, PullTarget target, AbstractArrow hook) {
        ServerPlayer player = shot.player();
        // Only one pull per player: starting a new one replaces the old entry, first telling
        // clients to clear it and discarding its hook.
        ActivePull previous = ACTIVE_PULLS.remove(player);
        if (previous != null) {
            broadcastClear(player);
            previous.discardHook();
        }
        // When the cooldown switch is on, the bow stores an expiry 60 ticks after the current game
        // time.
        if (shot.bowShot() && TETHER_BOW_COOLDOWN_ENABLED) {
            setTetherBowCooldown(shot.weapon(),
                player.level().getGameTime() + TETHER_BOW_COOLDOWN_TICKS);
        }
        if (shot.bowShot()) {
            debug("bow tether activated: stack cooldown is temporarily disabled for block-anchor diagnostics");
        } else {
            debug("crossbow tether activated: no artificial cooldown");
        }
        // startedAt is the game time used by ActivePull.tick to compute the pull's age.
        ACTIVE_PULLS.put(player, new ActivePull(
                target, hook, player.level().getGameTime(), shot.bowShot()));
        player.level().playSound(null, player.blockPosition(), SoundEvents.CHAIN_HIT,
                SoundSource.PLAYERS, 0.65F, 1.0F);
        if (target instanceof BlockPullTarget blockTarget) {
            debugBlock("STATE_CREATED: player={}, dimension={}, anchor={}",
                    player.getUUID(), player.level().dimension(), blockTarget.anchor());
            if (!shot.bowShot()) {
                debugCrossbow("STATE_CREATED: anchor={}", blockTarget.anchor());
            }
        }
        // Sent after the pull is stored, so broadcastStart's lookup in ACTIVE_PULLS finds this
        // pull when it logs.
        broadcastStart(player, target);
    }

    public static boolean isTetherBowCoolingDown(Player player, ItemStack bow) {
        return false;
    }

    /**
     * Writes the expiry into the bow's custom data and keeps its other entries.
     */
    private static void setTetherBowCooldown(ItemStack bow, long expiresAt) {
        bow.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            tag.putLong(TETHER_COOLDOWN_UNTIL_KEY, expiresAt);
            return CustomData.of(tag);
        });
    }

    /**
     * Runs once at the end of each server tick. Going through the iterator lets finished pulls be
     * removed during the loop, and pullCancellationReason both checks a pull and applies that
     * tick's motion.
     */
    private static void tick(MinecraftServer server) {
        var iterator = ACTIVE_PULLS.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ServerPlayer, ActivePull> entry = iterator.next();
            ServerPlayer player = entry.getKey();
            ActivePull pull = entry.getValue();
            String cancellation = pullCancellationReason(player, pull);
            if (cancellation != null) {
                if (pull.target() instanceof BlockPullTarget) {
                    debugBlock("CLEANED: {}", cancellation);
                    if (!pull.bowShot()) {
                        debugCrossbow("CLEANED: {}", cancellation);
                    }
                }
                // Clients are told to clear before the hook is discarded, and the entry is then
                // dropped.
                if (player != null) broadcastClear(player);
                pull.discardHook();
                iterator.remove();
            }
        }
    }

    /**
     * Checks whatever the player holds now, unlike the firing checks, which test the exact weapon
     * stack used for the shot.
     */
    private static boolean isHoldingRig(ServerPlayer player) {
        return WeaponUpgradeCompatibility.hasActiveMainHandUpgrade(
                player, WeaponUpgrade.TETHER_RIG);
    }

    /**
     * Cheap cancellations are checked first, and the motion step runs last, only when none of them
     * apply. Its false result is reported through the stop reason stored on the pull.
     */
    private static String pullCancellationReason(ServerPlayer player, ActivePull pull) {
        if (player == null) return "player reference unavailable";
        if (!player.isAlive()) return "player died";
        if (player.isShiftKeyDown()) return "player cancelled the active tether with Shift";
        if (!isHoldingRig(player)) return "Tether Rig is no longer the exact main-hand item";
        if (!pull.target().isValid(player)) {
            return pull.target() instanceof BlockPullTarget blockTarget
                    ? "anchor block is no longer valid at " + blockTarget.blockPosition()
                    : "entity pull target is no longer valid";
        }
        return pull.tick(player, TETHER_STUCK_TIMEOUT_TICKS) ? null : pull.stopReason();
    }

    /**
     * Adds the pull, rescales x and z together so the horizontal heading is kept, then clamps y on
     * its own. For example, (1.4,1.4,0) plus 0.2 along +x gives (1.6,1.4,0); scaling to 1.5
     * horizontally and clamping y to 1.25 yields (1.5,1.25,0).
     */
    private static Vec3 addCappedPull(Vec3 velocity, Vec3 direction, double acceleration,
            double maxHorizontal, double maxVertical) {
        Vec3 result = velocity.add(direction.scale(acceleration));
        double horizontal = Math.sqrt(result.x * result.x + result.z * result.z);
        if (horizontal > maxHorizontal) {
            result = new Vec3(result.x * maxHorizontal / horizontal, result.y, result.z * maxHorizontal / horizontal);
        }
        return new Vec3(result.x,
                Math.clamp(result.y, -maxVertical, maxVertical),
                result.z);
    }

    private static void broadcastStart(ServerPlayer owner, PullTarget target) {
        TetherStatePayload payload;
        if (target instanceof BlockPullTarget block) {
            // BLOCK carries the block position and -1 for the entity id. ENTITY carries the
            // entity's block position and its id, and CLEAR clears.
            payload = new TetherStatePayload(owner.getUUID(), TetherStatePayload.BLOCK,
                    block.blockPosition(), -1);
        } else {
            // The sealed interface permits only the two target types, so this branch handles the
            // entity target.
            EntityPullTarget entity = (EntityPullTarget) target;
            payload = new TetherStatePayload(owner.getUUID(), TetherStatePayload.ENTITY,
                    BlockPos.containing(entity.target.position()), entity.target.getId());
        }
        // Every player on the server receives the payload, not just those in the owner's level.
        for (ServerPlayer viewer : owner.level().getServer().getPlayerList().getPlayers()) {
            ServerPlayNetworking.send(viewer, payload);
        }
        if (target instanceof BlockPullTarget) {
            debugBlock("PAYLOAD_SENT: owner={}, mode=BLOCK", owner.getUUID());
            // The lookup depends on beginPull having stored the pull before calling this method.
            ActivePull pull = ACTIVE_PULLS.get(owner);
            if (pull != null && !pull.bowShot()) {
                debugCrossbow("PAYLOAD_SENT");
            }
        }
    }

    /**
     * Carries the owner's current block position, and -1 because no entity applies.
     */
    private static void broadcastClear(ServerPlayer owner) {
        TetherStatePayload payload = new TetherStatePayload(owner.getUUID(), TetherStatePayload.CLEAR,
                owner.blockPosition(), -1);
        for (ServerPlayer viewer : owner.level().getServer().getPlayerList().getPlayers()) {
            ServerPlayNetworking.send(viewer, payload);
        }
    }

    /**
     * Snapshot taken at marking time: shooter, spawn position, range, whether the weapon is a
     * vanilla bow, and the weapon stack.
     */
    private record EligibleShot(ServerPlayer player, Vec3 origin, double maximumDistance,
            boolean bowShot, ItemStack weapon) {
    }

    /**
     * Counts the projectiles created under one firing so that only the first can become a hook.
     */
    private static final class FiringContext {
        private final ServerPlayer player;
        private int createdProjectileCount;

        private FiringContext(ServerPlayer player, ItemStack weapon) {
            this.player = player;
        }

        /**
         * Compares by reference, and the post-increment makes only the first matching call see
         * zero. It is 0 on the first call and 1 or more after.
         */
        private boolean consumeCentralProjectile(ServerPlayer shooter) {
            if (player != shooter) return false;
            return createdProjectileCount++ == 0;
        }
    }

    /**
     * Gives ActivePull a validity check and a live position for either kind of anchor.
     */
    private sealed interface PullTarget permits BlockPullTarget, EntityPullTarget {
        boolean isValid(ServerPlayer player);
        Vec3 position(ServerPlayer player);
        boolean tick(ServerPlayer player, int stuckTimeout);
    }

    /**
     * All three helpers log at info level with a prefix that sorts messages by area.
     */
    private static void debug(String message, Object... arguments) {
        TheRenreNo.LOGGER.info("[Tether Rig] " + message, arguments);
    }

    private static void debugBlock(String message, Object... arguments) {
        TheRenreNo.LOGGER.info("[Tether Rig Block] " + message, arguments);
    }

    private static void debugCrossbow(String message, Object... arguments) {
        TheRenreNo.LOGGER.info("[Tether Rig Crossbow] " + message, arguments);
    }

    /**
     * The level is captured at impact, so the anchor stops being valid once the player changes
     * dimension.
     */
    private record BlockPullTarget(BlockPos blockPosition, Vec3 anchor, Level level) implements PullTarget {
        @Override
        public boolean isValid(ServerPlayer player) {
            // The anchor stays valid while the player is in its level and the block is anything
            // but air, even if it is replaced by a different block.
            return player.level() == level && !level.getBlockState(blockPosition).isAir();
        }

        @Override
        public Vec3 position(ServerPlayer player) {
            return anchor;
        }

        @Override
        public boolean tick(ServerPlayer player, int stuckTimeout) {
            // Horizontal and vertical motion are both applied by ActivePull.
            return true;
        }
    }

    private record EntityPullTarget(LivingEntity target) implements PullTarget {
        @Override
        public boolean isValid(ServerPlayer player) {
            // A target that dies or changes level ends the pull on the next server tick.
            return target.isAlive() && target.level() == player.level();
        }

        @Override
        public Vec3 position(ServerPlayer player) {
            // Uses the target's current position, so the distance follows the target as it moves.
            return target.position();
        }

        @Override
        public boolean tick(ServerPlayer player, int stuckTimeout) {
            // Horizontal and vertical motion are both applied by ActivePull.
            return true;
        }
    }

    /**
     * Per-player pull state: target, hook arrow, start time, progress tracking and a stop reason
     * that the tick loop reads when the pull ends.
     */
    private static final class ActivePull {
        private final PullTarget target;
        private final AbstractArrow hook;
        private final long startedAt;
        /**
         * Starts at the maximum value so the first distance sample always counts as progress.
         */
        private double lastDistance = Double.MAX_VALUE;
        private int stuckTicks;
        private String stopReason = "pull ended";
        /**
         * One-shot flags that limit the first-tick and first-motion logs to a single message per
         * pull.
         */
        private boolean blockFirstTickLogged;
        private boolean blockMotionLogged;

        private final boolean bowShot;

        private ActivePull(PullTarget target, AbstractArrow hook, long startedAt, boolean bowShot) {
            this.target = target;
            this.hook = hook;
            this.startedAt = startedAt;
            this.bowShot = bowShot;
        }

        private PullTarget target() {
            return target;
        }

        private boolean bowShot() {
            return bowShot;
        }

        private void discardHook() {
            if (!hook.isRemoved()) hook.discard();
        }

        private String stopReason() {
            return stopReason;
        }

        /**
         * Returns true to keep pulling. On false it has set stopReason, which
         * pullCancellationReason passes back to the tick loop.
         */
        private boolean tick(ServerPlayer player, int stuckTimeout) {
            long age = player.level().getGameTime() - startedAt;
            Vec3 targetPosition = target.position(player);
            if (target instanceof BlockPullTarget) {
                if (!blockFirstTickLogged) {
                    blockFirstTickLogged = true;
                    debugBlock("SERVER_TICK_ACTIVE: player={}, anchor={}, mainHandRig={}",
                            player.getUUID(), targetPosition, isHoldingRig(player));
                }
                // The age limit is checked before the distance, so a pull at its 60th tick ends
                // even when it is still far from the anchor.
                if (age >= TETHER_PLAYER_MAX_DURATION_TICKS) {
                    stopReason = "maximum block-pull duration reached";
                    return false;
                }
                Vec3 delta = targetPosition.subtract(player.position());
                double distance = delta.length();
                if (distance <= TETHER_PLAYER_STOP_DISTANCE) {
                    stopReason = "player reached stop distance";
                    return false;
                }
                // Updated only after the stop-distance check, so arriving is never reported as
                // being stuck.
                updateStuck(distance);
                if (stuckTicks >= stuckTimeout) {
                    stopReason = "player made no progress toward fixed anchor";
                    return false;
                }
                Vec3 currentVelocity = player.getDeltaMovement();
                Vec3 cappedVelocity = addCappedPull(currentVelocity,
                        delta.normalize(), TETHER_PLAYER_PULL_ACCELERATION,
                        TETHER_PLAYER_MAX_SPEED, TETHER_PLAYER_MAX_VERTICAL_SPEED);
                // push adds to the existing motion, so pushing the difference leaves the player's
                // velocity equal to the capped value.
                player.push(cappedVelocity.subtract(currentVelocity));
                // Sent every tick because the player's own client moves the player and would
                // otherwise ignore the server-side change.
                player.connection.send(new ClientboundSetEntityMotionPacket(player));
                if (!blockMotionLogged) {
                    blockMotionLogged = true;
                    debugBlock("MOTION_APPLIED: before={}, after={}, anchorDistance={}",
                            currentVelocity, player.getDeltaMovement(), distance);
                    if (!bowShot) debugCrossbow("MOTION_APPLIED");
                }
                return true;
            }
            EntityPullTarget entityTarget = (EntityPullTarget) target;
            if (age >= TETHER_ENTITY_PULL_DURATION_TICKS) {
                stopReason = "maximum entity-pull duration reached";
                return false;
            }
            // The vector points from the target to the player, which drags the entity toward the
            // shooter, the reverse of a block pull.
            Vec3 delta = player.position().subtract(entityTarget.target.position());
            double distance = delta.length();
            if (distance <= TETHER_ENTITY_STOP_DISTANCE) {
                stopReason = "entity reached stop distance";
                return false;
            }
            double multiplier = entityTarget.target.getType().builtInRegistryHolder().is(TETHER_HEAVY)
                    ? TETHER_HEAVY_ENTITY_MULTIPLIER : 1.0;
            // The target's velocity is replaced outright with the capped result.
            entityTarget.target.setDeltaMovement(addCappedPull(entityTarget.target.getDeltaMovement(),
                    delta.normalize(), TETHER_ENTITY_PULL_ACCELERATION * multiplier,
                    TETHER_ENTITY_MAX_SPEED, TETHER_ENTITY_MAX_VERTICAL_SPEED));
            // A pulled player moves on their own client, which needs the motion packet too.
            if (entityTarget.target instanceof ServerPlayer targetPlayer) {
                targetPlayer.connection.send(new ClientboundSetEntityMotionPacket(targetPlayer));
            }
            return true;
        }

        /**
         * Progress must exceed 0.02 blocks per tick. Going from 10.00 to 9.99 adds a stuck tick
         * because 9.99 is at least 9.98, while going from 9.99 to 9.95 resets the count to zero.
         */
        private void updateStuck(double distance) {
            if (distance >= lastDistance - 0.02) {
                stuckTicks++;
            } else {
                stuckTicks = 0;
            }
            lastDistance = distance;
        }
    }
}

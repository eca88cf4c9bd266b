// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/** Holds block states (air by default), block entities, entities and game time. */
public abstract class Level implements SignalGetter {
    public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(
            ResourceKey.createRegistryKey(Identifier.withDefaultNamespace("dimension")), Identifier.withDefaultNamespace("overworld"));
    /**
     * Fixed for every level; Minecraft reads the build limits from each dimension's type.
     */
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 320;

    public record PlayedSound(Player except, SoundEvent sound, SoundSource source, Vec3 position, float volume, float pitch) {
    }
    public record AddedParticle(ParticleOptions particle, Vec3 position, Vec3 speed) {
    }
    public record NeighborUpdate(BlockPos pos, Block source) {
    }

    /** Every sound, particle and neighbour update in order, for tests to read. */
    public final List<PlayedSound> playedSounds = new ArrayList<>();
    public final List<AddedParticle> addedParticles = new ArrayList<>();
    public final List<NeighborUpdate> neighborUpdates = new ArrayList<>();

    private final boolean clientSide;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final RandomSource random = RandomSource.create();
    private final DamageSources damageSources = new DamageSources();
    protected long gameTime;

    protected Level(boolean clientSide, ResourceKey<Level> dimension) {
        this.clientSide = clientSide;
        this.dimension = dimension;
    }
    public boolean isClientSide() {
        return clientSide;
    }
    public long getGameTime() {
        return gameTime;
    }
    public RandomSource getRandom() {
        return random;
    }
    public ResourceKey<Level> dimension() {
        return dimension;
    }
    public MinecraftServer getServer() {
        return null;
    }
    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }
    public DamageSources damageSources() {
        return damageSources;
    }

    /**
     * Also air outside the build limits; Minecraft gives void air there.
     */
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }
    public BlockEntity getBlockEntity(BlockPos pos) {
        return blockEntities.get(pos);
    }
    /**
     * Positions outside MIN_Y..MAX_Y are accepted and only the UPDATE_NEIGHBORS bit is read;
     * Minecraft returns false outside the build limits and also acts on the other flags.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        pos = pos.immutable();
        BlockState old = getBlockState(pos);
        if (old == state) {
            return false;
        }
        if (state.isAir()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        BlockEntity oldBlockEntity = blockEntities.remove(pos);
        if (oldBlockEntity != null) {
            oldBlockEntity.setRemoved();
        }
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntity blockEntity = entityBlock.newBlockEntity(pos, state);
            if (blockEntity != null) {
                blockEntity.setLevel(this);
                blockEntities.put(pos, blockEntity);
            }
        }
        if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
            updateNeighborsAt(pos, old.getBlock());
        }
        return true;
    }
    /**
     * Always leaves air and ignores isMoving; Minecraft leaves the position's fluid in place, so
     * water stays water.
     */
    public boolean removeBlock(BlockPos pos, boolean isMoving) {
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }
    /** Tells the six neighbours of pos that the block there changed. */
    public void updateNeighborsAt(BlockPos pos, Block source) {
        neighborUpdates.add(new NeighborUpdate(pos.immutable(), source));
        for (Direction direction : Direction.values()) {
            BlockPos neighbor = pos.relative(direction);
            getBlockState(neighbor).handleNeighborChanged(this, neighbor, source);
        }
    }
    /**
     * Checks height only and ignores x and z; Minecraft checks whether the chunk holding x and z
     * is loaded, regardless of height.
     */
    public boolean hasChunkAt(BlockPos pos) {
        return pos.getY() >= MIN_Y && pos.getY() < MAX_Y;
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playedSounds.add(new PlayedSound(except, sound, source, new Vec3(x, y, z), volume, pitch));
    }
    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        addedParticles.add(new AddedParticle(particle, new Vec3(x, y, z), new Vec3(xSpeed, ySpeed, zSpeed)));
    }

    public boolean addFreshEntity(Entity entity) {
        if (entities.contains(entity)) {
            return false;
        }
        entity.setLevel(this);
        entities.add(entity);
        return true;
    }
    public List<Entity> getAllEntities() {
        return List.copyOf(entities);
    }
    public List<Entity> getEntities(Entity except, AABB area, Predicate<? super Entity> filter) {
        return getEntitiesOfClass(Entity.class, area, entity -> entity != except && filter.test(entity));
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity entity : entities) {
            if (type.isInstance(entity) && !entity.isRemoved() && entity.getBoundingBox().intersects(area) && filter.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }
    public List<Player> players() {
        List<Player> players = new ArrayList<>();
        for (Entity entity : entities) {
            if (entity instanceof Player player) {
                players.add(player);
            }
        }
        return players;
    }
    public Player getPlayerByUUID(UUID uuid) {
        for (Player player : players()) {
            if (player.getUUID().equals(uuid)) {
                return player;
            }
        }
        return null;
    }
    public Entity getEntity(int id) {
        for (Entity entity : entities) {
            if (entity.getId() == id) {
                return entity;
            }
        }
        return null;
    }
    public Entity getEntity(UUID uuid) {
        for (Entity entity : entities) {
            if (entity.getUUID().equals(uuid)) {
                return entity;
            }
        }
        return null;
    }

    /** One game tick: time +1, then every entity, then every block entity with a ticker. */
    public void tick() {
        gameTime++;
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.setOldPosAndRot();
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
        for (BlockEntity blockEntity : List.copyOf(blockEntities.values())) {
            if (!blockEntity.isRemoved()) {
                tickBlockEntity(blockEntity);
            }
        }
    }
    @SuppressWarnings("unchecked")
    private <T extends BlockEntity> void tickBlockEntity(T blockEntity) {
        BlockState state = getBlockState(blockEntity.getBlockPos());
        if (state.getBlock() instanceof EntityBlock entityBlock) {
            BlockEntityTicker<T> ticker = entityBlock.getTicker(this, state, (BlockEntityType<T>) blockEntity.getType());
            if (ticker != null) {
                ticker.tick(this, blockEntity.getBlockPos(), state, blockEntity);
            }
        }
    }
}

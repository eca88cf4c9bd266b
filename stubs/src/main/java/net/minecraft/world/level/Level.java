// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import java.util.*;
import java.util.function.*;

public abstract class Level implements SignalGetter {
    public boolean isClientSide() {
        throw new UnsupportedOperationException("stand-in");
    }
    public long getGameTime() {
        throw new UnsupportedOperationException("stand-in");
    }
    public RandomSource getRandom() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ResourceKey<Level> dimension() {
        throw new UnsupportedOperationException("stand-in");
    }
    public MinecraftServer getServer() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean setBlock(BlockPos arg0, BlockState arg1, int arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean removeBlock(BlockPos arg0, boolean arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void updateNeighborsAt(BlockPos arg0, Block arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean hasChunkAt(BlockPos arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void playSound(Player arg0, double arg1, double arg2, double arg3, SoundEvent arg4, SoundSource arg5, float arg6, float arg7) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void playSound(Player arg0, BlockPos arg1, SoundEvent arg2, SoundSource arg3, float arg4, float arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void addParticle(ParticleOptions arg0, double arg1, double arg2, double arg3, double arg4, double arg5, double arg6) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> arg0, AABB arg1, Predicate<? super T> arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Player getPlayerByUUID(UUID arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public Entity getEntity(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}

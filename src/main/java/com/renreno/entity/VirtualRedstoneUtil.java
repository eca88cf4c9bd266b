/*
 * Keeps short-lived virtual redstone sources for each server level. activate marks the block in
 * front of the struck face as a source until DURATION_TICKS from now and notifies neighbours.
 * isActive answers whether a position is such a source at the current game time. The tick handler
 * registered by initialize notifies neighbours of each expired source, then forgets it, and drops
 * levels left with none.
 */
package com.renreno.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Blocks;

public final class VirtualRedstoneUtil {
   public static final long DURATION_TICKS = 40L;
   private static final Map<ServerLevel, Map<BlockPos, Long>> ACTIVE = new WeakHashMap<>();
   private static boolean initialized;

   private VirtualRedstoneUtil() {
   }

   public static void initialize() {
      if (!initialized) {
         initialized = true;
         ServerTickEvents.END_SERVER_TICK.register(server -> tick());
      }
   }

   public static void activate(ServerLevel level, BlockPos hitPosition, Direction struckFace) {
      // Made immutable so a mutable position from the caller cannot change the map key later.
      BlockPos position = hitPosition.relative(struckFace).immutable();
      long expires = level.getGameTime() + DURATION_TICKS;
      // A repeat hit only extends: an expiry of 140 stays 140 when a new one of 120 arrives.
      ACTIVE.computeIfAbsent(level, ignored -> new HashMap<>()).merge(position, expires, Math::max);
      // Both the struck block's neighbours and the source's neighbours are told to re-read power.
      level.updateNeighborsAt(hitPosition, Blocks.REDSTONE_BLOCK);
      level.updateNeighborsAt(position, Blocks.REDSTONE_BLOCK);
   }

   public static boolean isActive(ServerLevel level, BlockPos position) {
      Map<BlockPos, Long> sources = ACTIVE.get(level);
      if (sources == null) {
         return false;
      }

      Long expires = sources.get(position);
      // Strictly less, so a source is off from its expiry tick, the same tick the cleanup treats
      // as expired.
      return expires != null && level.getGameTime() < expires;
   }

   private static void tick() {
      Iterator<Map.Entry<ServerLevel, Map<BlockPos, Long>>> levels = ACTIVE.entrySet().iterator();

      while (levels.hasNext()) {
         Map.Entry<ServerLevel, Map<BlockPos, Long>> entry = levels.next();
         ServerLevel level = entry.getKey();

         Iterator<Map.Entry<BlockPos, Long>> sources = entry.getValue().entrySet().iterator();
         while (sources.hasNext()) {
            Map.Entry<BlockPos, Long> source = sources.next();

            if (level.getGameTime() >= source.getValue()) {
               // Unloaded positions are not notified, but the entry is removed either way.
               if (level.hasChunkAt(source.getKey())) {
                  level.updateNeighborsAt(source.getKey(), Blocks.REDSTONE_BLOCK);
               }

               sources.remove();
            }
         }

         if (entry.getValue().isEmpty()) {
            levels.remove();
         }
      }
   }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.component;

import net.minecraft.core.HolderSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public record BlocksAttacks() {
    public Optional<HolderSet<DamageType>> bypassedBy() {
        throw new UnsupportedOperationException("stand-in");
    }
    public float resolveBlockedDamage(DamageSource arg0, float arg1, double arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void disable(ServerLevel arg0, LivingEntity arg1, float arg2, ItemStack arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
}

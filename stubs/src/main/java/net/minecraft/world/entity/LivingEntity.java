// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity;

import net.minecraft.core.Holder;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public abstract class LivingEntity extends Entity {
    public boolean addEffect(MobEffectInstance arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean removeEffect(Holder<MobEffect> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean hasEffect(Holder<MobEffect> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public AttributeInstance getAttribute(Holder<Attribute> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getMainHandItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getOffhandItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getUseItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isUsingItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public InteractionHand getUsedItemHand() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isBlocking() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack getItemBlockingWith() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isDeadOrDying() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean hasInfiniteMaterials() {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public class ItemStack {
    public static final ItemStack EMPTY = null;
    public ItemStack(ItemLike arg0) {
    }
    public ItemStack(ItemLike arg0, int arg1) {
    }
    public static boolean isSameItemSameComponents(ItemStack arg0, ItemStack arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean isEmpty() {
        throw new UnsupportedOperationException("stand-in");
    }
    public Item getItem() {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean is(Item arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getCount() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getMaxStackSize() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void grow(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void shrink(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack split(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack copy() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemStack copyWithCount(int arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T> T get(DataComponentType<? extends T> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T> T getOrDefault(DataComponentType<? extends T> arg0, T arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean has(DataComponentType<?> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T> T set(DataComponentType<T> arg0, T arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T> T update(DataComponentType<T> arg0, T arg1, UnaryOperator<T> arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
    public <T> T remove(DataComponentType<? extends T> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public ItemEnchantments getEnchantments() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int getUseDuration(LivingEntity arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void hurtAndBreak(int arg0, LivingEntity arg1, InteractionHand arg2) {
        throw new UnsupportedOperationException("stand-in");
    }
}

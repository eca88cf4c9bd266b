/*
 * A loot function that may add extra items to a dropped stack, based on the Looting level of the
 * attacker's weapon. Each drop rolls a 10% chance for one extra, then one 25% chance per
 * enchantment level. The builder supplies the enchantment holder. The codec yields only a shared
 * instance with no enchantment, and that instance leaves stacks unchanged.
 */
package com.renreno.loot;

import com.mojang.serialization.MapCodec;

import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.util.context.ContextKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public final class AttackerLootingBonus implements LootItemFunction {
    private static final float BASE_EXTRA_CHANCE = 0.10F;
    private static final float LOOTING_EXTRA_CHANCE = 0.25F;
    private static final AttackerLootingBonus INSTANCE = new AttackerLootingBonus();
    private static final MapCodec<AttackerLootingBonus> CODEC = MapCodec.unit(INSTANCE);
    private final Holder<Enchantment> enchantment;

    private AttackerLootingBonus() {
        this.enchantment = null;
    }

    private AttackerLootingBonus(Holder<Enchantment> enchantment) {
        this.enchantment = enchantment;
    }

    public static LootItemFunction.Builder builder(Holder<Enchantment> enchantment) {
        return () -> new AttackerLootingBonus(enchantment);
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        // With no enchantment holder, as in the codec's shared instance, the stack is returned as
        // it is.
        if (enchantment == null) {
            return stack;
        }

        Entity attacker = context.getOptionalParameter(LootContextParams.ATTACKING_ENTITY);
        // A missing or non-living attacker adds nothing.
        if (attacker instanceof LivingEntity livingAttacker) {
            int lootingLevel = EnchantmentHelper.getItemEnchantmentLevel(
                enchantment,
                livingAttacker.getWeaponItem()
            );
            // With Looting III there is one 10% roll plus three 25% rolls, giving 0 to 4 extra
            // items, about 0.85 on average.
            int extraCount = context.getRandom().nextFloat() < BASE_EXTRA_CHANCE ? 1 : 0;
            for (int level = 0; level < lootingLevel; level++) {
                if (context.getRandom().nextFloat() < LOOTING_EXTRA_CHANCE) {
                    extraCount++;
                }
            }
            stack.grow(extraCount);
        }

        return stack;
    }

    @Override
    public MapCodec<? extends LootItemFunction> codec() {
        return CODEC;
    }

    @Override
    public Set<ContextKey<?>> getReferencedContextParams() {
        // Declares the attacker parameter so that loot context validation knows this function
        // reads it.
        return Set.of(LootContextParams.ATTACKING_ENTITY);
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/**
 * Holds no pool-level item functions, unlike the real pool, which runs them over each stack it
 * makes.
 */
public class LootPool {
    private final NumberProvider rolls;
    private final List<LootPoolEntryContainer> entries;
    private final List<LootItemCondition> conditions;

    private LootPool(NumberProvider rolls, List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions) {
        this.rolls = rolls;
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
    }

    public static LootPool.Builder lootPool() {
        return new Builder();
    }

    /** If the pool's conditions pass, rolls it: each roll picks one runnable entry by weight. */
    public void addRandomItems(Consumer<ItemStack> output, LootContext context) {
        for (LootItemCondition condition : conditions) {
            if (!condition.test(context)) {
                return;
            }
        }
        // Only the rolls count is used here; the real pool also adds its bonus rolls scaled by the
        // context's luck.
        int count = rolls.getInt(context);
        for (int roll = 0; roll < count; roll++) {
            addRandomItem(output, context);
        }
    }

    private void addRandomItem(Consumer<ItemStack> output, LootContext context) {
        List<LootPoolEntryContainer> candidates = new ArrayList<>();
        int totalWeight = 0;
        for (LootPoolEntryContainer entry : entries) {
            // Weights are taken as set here; the real pool adds each entry's quality times luck
            // before choosing.
            if (entry.canRun(context) && entry.getWeight() > 0) {
                candidates.add(entry);
                totalWeight += entry.getWeight();
            }
        }
        if (candidates.isEmpty()) {
            return;
        }
        if (candidates.size() == 1) {
            candidates.get(0).createItemStack(output, context);
            return;
        }
        int pick = context.getRandom().nextInt(totalWeight);
        for (LootPoolEntryContainer entry : candidates) {
            pick -= entry.getWeight();
            if (pick < 0) {
                entry.createItemStack(output, context);
                return;
            }
        }
    }

    public static class Builder {
        private NumberProvider rolls = ConstantValue.exactly(1);
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();

        public LootPool.Builder setRolls(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        public LootPool.Builder when(LootItemCondition.Builder condition) {
            conditions.add(condition.build());
            return this;
        }

        public LootPool.Builder add(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.build());
            return this;
        }

        public LootPool build() {
            return new LootPool(rolls, entries, conditions);
        }
    }
}

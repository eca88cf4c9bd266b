// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** An entry that makes one stack, then runs its functions over it in order. */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    protected final int weight;
    protected final List<LootItemFunction> functions;

    protected LootPoolSingletonContainer(int weight, List<LootItemCondition> conditions, List<LootItemFunction> functions) {
        super(conditions);
        this.weight = weight;
        this.functions = List.copyOf(functions);
    }

    /**
     * Returns the stored weight as it is; Minecraft's entries also have a quality, scale it by the
     * player's luck and clamp the result at zero.
     */
    @Override
    public int getWeight() {
        return weight;
    }

    protected abstract ItemStack createItem(LootContext context);

    @Override
    public void createItemStack(Consumer<ItemStack> output, LootContext context) {
        ItemStack stack = createItem(context);
        for (LootItemFunction function : functions) {
            stack = function.apply(stack, context);
        }
        output.accept(stack);
    }

    public static abstract class Builder<T extends LootPoolSingletonContainer.Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int weight = 1;
        protected final List<LootItemFunction> functions = new ArrayList<>();

        public T apply(LootItemFunction.Builder function) {
            functions.add(function.build());
            return getThis();
        }

        public T setWeight(int weight) {
            this.weight = weight;
            return getThis();
        }
    }
}

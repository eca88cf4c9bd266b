// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

/** A tab's output over its ordered stack list; inserts go next to the first stack of the anchor item, or at the end without one. */
public class FabricCreativeModeTabOutput implements CreativeModeTab.Output {
    private final List<ItemStack> stacks;

    public FabricCreativeModeTabOutput(List<ItemStack> stacks) {
        this.stacks = stacks;
    }

    @Override
    public void accept(ItemStack stack) {
        stacks.add(stack);
    }

    public void insertAfter(ItemLike anchor, ItemLike... items) {
        int index = indexOf(anchor);
        stacks.addAll(index < 0 ? stacks.size() : index + 1, toStacks(items));
    }

    public void insertBefore(ItemLike anchor, ItemLike... items) {
        int index = indexOf(anchor);
        stacks.addAll(index < 0 ? stacks.size() : index, toStacks(items));
    }

    private int indexOf(ItemLike anchor) {
        Item item = anchor.asItem();
        for (int i = 0; i < stacks.size(); i++) {
            if (stacks.get(i).is(item)) {
                return i;
            }
        }
        return -1;
    }

    private static List<ItemStack> toStacks(ItemLike... items) {
        List<ItemStack> result = new ArrayList<>();
        for (ItemLike item : items) {
            result.add(new ItemStack(item));
        }
        return result;
    }
}

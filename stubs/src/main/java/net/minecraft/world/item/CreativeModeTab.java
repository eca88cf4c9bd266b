// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public class CreativeModeTab {
    public static CreativeModeTab.Builder builder(CreativeModeTab.Row arg0, int arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public static class Builder {
        public CreativeModeTab.Builder title(Component arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab.Builder icon(Supplier<ItemStack> arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab.Builder displayItems(CreativeModeTab.DisplayItemsGenerator arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
        public CreativeModeTab build() {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public interface DisplayItemsGenerator {
        void accept(CreativeModeTab.ItemDisplayParameters arg0, CreativeModeTab.Output arg1);
    }
    public record ItemDisplayParameters() {
    }
    public interface Output {
        default void accept(ItemLike arg0) {
            throw new UnsupportedOperationException("stand-in");
        }
    }
    public enum Row {
        TOP;
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.enchantment;

import net.minecraft.core.Holder;
import it.unimi.dsi.fastutil.objects.Object2IntLinkedOpenHashMap;
import it.unimi.dsi.fastutil.objects.Object2IntMap;
import it.unimi.dsi.fastutil.objects.Object2IntMaps;
import java.util.*;

/** Enchantment levels of an item, in the order they were added. */
public final class ItemEnchantments {
    public static final ItemEnchantments EMPTY = new ItemEnchantments(new Object2IntLinkedOpenHashMap<>());
    private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

    private ItemEnchantments(Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments) {
        this.enchantments = enchantments;
    }
    public int getLevel(Holder<Enchantment> enchantment) {
        return enchantments.getInt(enchantment);
    }
    public Set<Object2IntMap.Entry<Holder<Enchantment>>> entrySet() {
        return Object2IntMaps.unmodifiable(enchantments).object2IntEntrySet();
    }
    public Set<Holder<Enchantment>> keySet() {
        return Collections.unmodifiableSet(enchantments.keySet());
    }
    public boolean isEmpty() {
        return enchantments.isEmpty();
    }
    public int size() {
        return enchantments.size();
    }
    @Override public boolean equals(Object o) {
        return o instanceof ItemEnchantments other && enchantments.equals(other.enchantments);
    }
    @Override public int hashCode() {
        return enchantments.hashCode();
    }
    @Override public String toString() {
        return "ItemEnchantments" + enchantments;
    }

    public static class Mutable {
        private final Object2IntLinkedOpenHashMap<Holder<Enchantment>> enchantments;

        public Mutable(ItemEnchantments from) {
            this.enchantments = new Object2IntLinkedOpenHashMap<>(from.enchantments);
        }
        /** Level 0 or below removes the enchantment. */
        public void set(Holder<Enchantment> enchantment, int level) {
            if (level <= 0) {
                enchantments.removeInt(enchantment);
            } else {
                // Any positive level is stored as given; Minecraft caps it at 255.
                enchantments.put(enchantment, level);
            }
        }
        public int getLevel(Holder<Enchantment> enchantment) {
            return enchantments.getInt(enchantment);
        }
        public Set<Holder<Enchantment>> keySet() {
            return enchantments.keySet();
        }
        public ItemEnchantments toImmutable() {
            return enchantments.isEmpty() ? EMPTY : new ItemEnchantments(new Object2IntLinkedOpenHashMap<>(enchantments));
        }
    }
}

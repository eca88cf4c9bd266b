// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item.component;

import net.minecraft.world.item.ItemStack;
import java.util.List;

/** The projectiles loaded in a crossbow, stored as copies. */
public final class ChargedProjectiles {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());
    private final List<ItemStack> items;

    private ChargedProjectiles(List<ItemStack> items) {
        this.items = items;
    }
    public static ChargedProjectiles of(ItemStack projectile) {
        return of(List.of(projectile));
    }
    public static ChargedProjectiles of(List<ItemStack> projectiles) {
        return new ChargedProjectiles(projectiles.stream().map(ItemStack::copy).toList());
    }
    public boolean isEmpty() {
        return items.isEmpty();
    }
    public List<ItemStack> itemCopies() {
        return items.stream().map(ItemStack::copy).toList();
    }
    @Override public boolean equals(Object o) {
        if (!(o instanceof ChargedProjectiles other) || items.size() != other.items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!ItemStack.matches(items.get(i), other.items.get(i))) {
                return false;
            }
        }
        return true;
    }
    @Override public int hashCode() {
        return items.size();
    }
    @Override public String toString() {
        return items.toString();
    }
}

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
        return o instanceof ChargedProjectiles other && ItemStack.listMatches(items, other.items);
    }
    /**
     * Only the list size is hashed here; the game hashes each stack's item and components.
     */
    @Override public int hashCode() {
        return items.size();
    }
    @Override public String toString() {
        return items.toString();
    }
}

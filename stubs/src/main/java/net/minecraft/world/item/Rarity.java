// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON;
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory;

public enum ClickType {
    PICKUP, QUICK_MOVE;
}

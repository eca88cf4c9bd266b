// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND, OFF_HAND;
}

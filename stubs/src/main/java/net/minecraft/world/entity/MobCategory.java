// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity;

public enum MobCategory {
    MONSTER, CREATURE, AMBIENT, MISC;
}

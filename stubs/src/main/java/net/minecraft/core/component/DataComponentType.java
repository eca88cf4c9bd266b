// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.core.component;

public interface DataComponentType<T> {
}

// Stand-in for the host (Minecraft / Fabric).
package com.mojang.serialization;

/** A serialized format; T is its element type. */
public interface DynamicOps<T> {
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.nbt;

import java.util.Optional;

public interface Tag {
    Tag copy();

    default Optional<CompoundTag> asCompound() {
        return Optional.empty();
    }
    default Optional<String> asString() {
        return Optional.empty();
    }
    default Optional<Number> asNumber() {
        return Optional.empty();
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.nbt;

import java.util.Optional;

/** Holds int, long and boolean (as byte) values. */
public record NumericTag(Number value) implements Tag {
    @Override public Tag copy() {
        return this;
    }
    @Override public Optional<Number> asNumber() {
        return Optional.of(value);
    }
}

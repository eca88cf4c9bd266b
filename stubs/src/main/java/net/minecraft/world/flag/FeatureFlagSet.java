// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.flag;

import java.util.Set;

/** The feature flags something requires; of() is the empty set (always enabled). */
public record FeatureFlagSet(Set<String> flags) {
    private static final FeatureFlagSet EMPTY = new FeatureFlagSet(Set.of());

    public static FeatureFlagSet of() {
        return EMPTY;
    }
    public boolean isEmpty() {
        return flags.isEmpty();
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvent {
    private final Identifier location;
    public SoundEvent(Identifier location) {
        this.location = location;
    }
    public static SoundEvent createVariableRangeEvent(Identifier location) {
        return new SoundEvent(location);
    }
    public Identifier location() {
        return location;
    }
    /**
     * Only the id, unlike Minecraft's record-style string.
     */
    public String toString() {
        return location.toString();
    }
}

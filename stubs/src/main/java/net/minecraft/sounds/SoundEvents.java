// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.Identifier;

public class SoundEvents {
    public static final SoundEvent BUNDLE_INSERT = event("item.bundle.insert");
    public static final SoundEvent BUNDLE_INSERT_FAIL = event("item.bundle.insert_fail");
    public static final SoundEvent BUNDLE_REMOVE_ONE = event("item.bundle.remove_one");
    public static final SoundEvent CHAIN_HIT = event("block.chain.hit");
    public static final SoundEvent TRIPWIRE_CLICK_ON = event("block.tripwire.click_on");
    public static final SoundEvent ARROW_HIT = event("entity.arrow.hit");
    public static final Holder<SoundEvent> CROSSBOW_LOADING_START = Holder.direct(event("item.crossbow.loading.start"));
    public static final Holder<SoundEvent> CROSSBOW_LOADING_MIDDLE = Holder.direct(event("item.crossbow.loading.middle"));
    public static final Holder<SoundEvent> CROSSBOW_LOADING_END = Holder.direct(event("item.crossbow.loading.end"));

    /**
     * Built without registering; the game adds each to the sound event registry.
     */
    private static SoundEvent event(String path) {
        return SoundEvent.createVariableRangeEvent(Identifier.withDefaultNamespace(path));
    }
}

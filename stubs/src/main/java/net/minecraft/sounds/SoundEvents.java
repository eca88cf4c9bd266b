// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import java.util.*;
import java.util.function.*;

public class SoundEvents {
    public static final SoundEvent BUNDLE_INSERT = null;
    public static final SoundEvent BUNDLE_INSERT_FAIL = null;
    public static final SoundEvent BUNDLE_REMOVE_ONE = null;
    public static final SoundEvent CHAIN_HIT = null;
    public static final SoundEvent TRIPWIRE_CLICK_ON = null;
    public static final Holder<SoundEvent> CROSSBOW_LOADING_START = null;
    public static final Holder<SoundEvent> CROSSBOW_LOADING_MIDDLE = null;
    public static final Holder<SoundEvent> CROSSBOW_LOADING_END = null;
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceKey;
import java.util.*;
import java.util.function.*;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = null;
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = null;
    public static final ResourceKey<CreativeModeTab> TOOLS_AND_UTILITIES = null;
}

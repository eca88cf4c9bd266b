// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item.component;

import net.minecraft.core.component.DataComponentType;
import java.util.*;
import java.util.function.*;

public record TooltipDisplay() {
    public static final TooltipDisplay DEFAULT = null;
    public TooltipDisplay withHidden(DataComponentType<?> arg0, boolean arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}

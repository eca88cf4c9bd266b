// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory.tooltip;

import java.util.*;
import java.util.function.*;

public interface TooltipComponent {
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public enum ClickAction {
    PRIMARY, SECONDARY;
}

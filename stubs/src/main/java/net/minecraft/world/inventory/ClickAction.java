// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.inventory;

import java.util.*;
import java.util.function.*;

public enum ClickAction {
    PRIMARY, SECONDARY;
}

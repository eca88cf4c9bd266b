// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.item;

import java.util.*;
import java.util.function.*;

public enum Rarity {
    UNCOMMON;
}

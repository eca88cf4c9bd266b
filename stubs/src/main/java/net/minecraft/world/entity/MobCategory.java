// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity;

import java.util.*;
import java.util.function.*;

public enum MobCategory {
    MISC;
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.player;

import java.util.*;
import java.util.function.*;

public class Abilities {
    public boolean instabuild;
}

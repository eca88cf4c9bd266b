// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

public enum InteractionHand {
    MAIN_HAND;
}

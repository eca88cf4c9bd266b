// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.ai.attributes;

import java.util.*;
import java.util.function.*;

public class Attribute {
}

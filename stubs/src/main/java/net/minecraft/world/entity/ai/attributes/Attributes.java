// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import java.util.*;
import java.util.function.*;

public class Attributes {
    public static final Holder<Attribute> KNOCKBACK_RESISTANCE = null;
    public static final Holder<Attribute> JUMP_STRENGTH = null;
}

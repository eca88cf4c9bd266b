// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;
import java.util.*;
import java.util.function.*;

public class AttributeInstance {
    public double getValue() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void addOrUpdateTransientModifier(AttributeModifier arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public boolean removeModifier(Identifier arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}

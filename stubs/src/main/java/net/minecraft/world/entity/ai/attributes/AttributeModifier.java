// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.resources.Identifier;
import java.util.*;
import java.util.function.*;

public record AttributeModifier(Identifier id, double amount, AttributeModifier.Operation operation) {
    public enum Operation {
        ADD_MULTIPLIED_TOTAL;
    }
}

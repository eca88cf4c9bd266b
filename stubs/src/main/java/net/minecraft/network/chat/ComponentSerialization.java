// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;
import java.util.*;
import java.util.function.*;

public class ComponentSerialization {
    public static final Codec<Component> CODEC = null;
}

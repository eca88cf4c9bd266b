// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.codec;

import java.util.*;
import java.util.function.*;

public interface StreamCodec<B, V> {
    V decode(B arg0);
    void encode(B arg0, V arg1);
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.item.properties.numeric;

import java.util.*;
import java.util.function.*;

public record UseDuration() {
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.entity.state;

import java.util.*;
import java.util.function.*;

public class EntityRenderState {
}

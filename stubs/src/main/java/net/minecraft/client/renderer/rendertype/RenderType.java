// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.renderer.rendertype;

import java.util.*;
import java.util.function.*;

public abstract class RenderType {
}

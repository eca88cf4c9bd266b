// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.player;

import java.util.*;
import java.util.function.*;

public abstract class LocalPlayer extends AbstractClientPlayer {
}

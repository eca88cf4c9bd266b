// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public abstract class ClientLevel extends Level {
}

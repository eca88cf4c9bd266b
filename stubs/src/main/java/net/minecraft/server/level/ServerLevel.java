// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.server.level;

import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public abstract class ServerLevel extends Level {
}

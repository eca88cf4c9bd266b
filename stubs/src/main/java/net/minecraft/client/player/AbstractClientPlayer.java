// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.player;

import net.minecraft.world.entity.player.Player;
import java.util.*;
import java.util.function.*;

public abstract class AbstractClientPlayer extends Player {
}

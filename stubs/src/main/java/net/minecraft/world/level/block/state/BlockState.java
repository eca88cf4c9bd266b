// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.level.block.state;

import java.util.*;
import java.util.function.*;

public class BlockState extends BlockBehaviour.BlockStateBase {
}

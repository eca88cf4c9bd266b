// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import java.util.*;
import java.util.function.*;

public interface UseBlockCallback {
    public static final Event<UseBlockCallback> EVENT = null;
    InteractionResult interact(Player arg0, Level arg1, InteractionHand arg2, BlockHitResult arg3);
}

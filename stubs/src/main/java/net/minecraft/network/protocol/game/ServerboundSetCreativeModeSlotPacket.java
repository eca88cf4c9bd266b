// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class ServerboundSetCreativeModeSlotPacket implements Packet<Object> {
    public ServerboundSetCreativeModeSlotPacket(int arg0, ItemStack arg1) {
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

/** A creative client sets the stack in one slot of its inventory menu. */
public class ServerboundSetCreativeModeSlotPacket implements Packet<Object> {
    private final int slotNum;
    private final ItemStack itemStack;

    public ServerboundSetCreativeModeSlotPacket(int slotNum, ItemStack itemStack) {
        this.slotNum = slotNum;
        this.itemStack = itemStack;
    }

    public int slotNum() {
        return slotNum;
    }

    public ItemStack itemStack() {
        return itemStack;
    }
}

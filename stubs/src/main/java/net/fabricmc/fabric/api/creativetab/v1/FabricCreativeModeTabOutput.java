// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.creativetab.v1;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import java.util.*;
import java.util.function.*;

public class FabricCreativeModeTabOutput implements CreativeModeTab.Output {
    public void insertAfter(ItemLike arg0, ItemLike... arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void insertBefore(ItemLike arg0, ItemLike... arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
}

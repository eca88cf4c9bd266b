// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.creativetab.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import java.util.*;
import java.util.function.*;

public class CreativeModeTabEvents {
    public static Event<CreativeModeTabEvents.ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface ModifyOutput {
        void modifyOutput(FabricCreativeModeTabOutput arg0);
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.creativetab.v1;

import java.util.HashMap;
import java.util.Map;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;

public class CreativeModeTabEvents {
    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> MODIFY_OUTPUT_EVENTS = new HashMap<>();

    /** One event per tab key, fired when that tab builds its contents. */
    public static synchronized Event<CreativeModeTabEvents.ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> key) {
        return MODIFY_OUTPUT_EVENTS.computeIfAbsent(key, ignored -> EventFactory.createArrayBacked(ModifyOutput.class, listeners -> output -> {
            for (ModifyOutput listener : listeners) {
                listener.modifyOutput(output);
            }
        }));
    }

    public interface ModifyOutput {
        void modifyOutput(FabricCreativeModeTabOutput output);
    }
}

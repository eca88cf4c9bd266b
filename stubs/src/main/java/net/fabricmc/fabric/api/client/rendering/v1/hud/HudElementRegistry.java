// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.rendering.v1.hud;

import net.minecraft.client.gui.Gui;
import net.minecraft.resources.Identifier;
import java.util.ArrayList;
import java.util.List;

/** The HUD's elements in drawing order, starting with the vanilla ones. */
public interface HudElementRegistry {
    /**
     * Only two vanilla entries; Fabric's HUD also holds the hotbar, chat and other vanilla layers.
     */
    List<HudElementRegistry.Entry> ELEMENTS = new ArrayList<>(List.of(
            new HudElementRegistry.Entry(VanillaHudElements.CROSSHAIR, Gui::extractCrosshair),
            new HudElementRegistry.Entry(VanillaHudElements.HELD_ITEM_TOOLTIP, Gui::extractSelectedItemName)));

    static void attachElementBefore(Identifier beforeThis, Identifier id, HudElement element) {
        int index = 0;
        while (index < ELEMENTS.size() && !ELEMENTS.get(index).id().equals(beforeThis)) {
            index++;
        }
        ELEMENTS.add(index, new HudElementRegistry.Entry(id, element));
    }

    record Entry(Identifier id, HudElement element) {
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/**
 * Only BEFORE_INIT is here, while Fabric's ScreenEvents also offers AFTER_INIT and per-screen
 * events.
 */
public class ScreenEvents {
    public static final Event<ScreenEvents.BeforeInit> BEFORE_INIT = EventFactory.createArrayBacked(
            BeforeInit.class, listeners -> (client, screen, scaledWidth, scaledHeight) -> {
                for (BeforeInit listener : listeners) {
                    listener.beforeInit(client, screen, scaledWidth, scaledHeight);
                }
            });

    public interface BeforeInit {
        void beforeInit(Minecraft client, Screen screen, int scaledWidth, int scaledHeight);
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.client.gui.screens.Screen;

/**
 * Only the allow-scroll event is here, while Fabric's class also has click, release and before or
 * after scroll events.
 */
public class ScreenMouseEvents {
    /** Each screen has its own event, made when the screen is created. */
    public static Event<ScreenMouseEvents.AllowMouseScroll> allowMouseScroll(Screen screen) {
        return screen.allowMouseScrollEvent;
    }

    public static Event<ScreenMouseEvents.AllowMouseScroll> createAllowMouseScroll() {
        return EventFactory.createArrayBacked(AllowMouseScroll.class, listeners -> (screen, mouseX, mouseY, horizontalAmount, verticalAmount) -> {
            for (AllowMouseScroll listener : listeners) {
                if (!listener.allowMouseScroll(screen, mouseX, mouseY, horizontalAmount, verticalAmount)) {
                    return false;
                }
            }
            return true;
        });
    }

    public interface AllowMouseScroll {
        boolean allowMouseScroll(Screen screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}

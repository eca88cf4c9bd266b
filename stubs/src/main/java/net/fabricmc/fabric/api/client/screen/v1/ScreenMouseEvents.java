// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.gui.screens.Screen;
import java.util.*;
import java.util.function.*;

public class ScreenMouseEvents {
    public static Event<ScreenMouseEvents.AllowMouseScroll> allowMouseScroll(Screen arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface AllowMouseScroll {
        boolean allowMouseScroll(Screen arg0, double arg1, double arg2, double arg3, double arg4);
    }
}

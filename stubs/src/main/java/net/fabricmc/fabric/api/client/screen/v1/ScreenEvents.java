// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.fabricmc.fabric.api.client.screen.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import java.util.*;
import java.util.function.*;

public class ScreenEvents {
    public static final Event<ScreenEvents.BeforeInit> BEFORE_INIT = null;
    public interface BeforeInit {
        void beforeInit(Minecraft arg0, Screen arg1, int arg2, int arg3);
    }
}

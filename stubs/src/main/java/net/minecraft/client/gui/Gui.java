// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui;

import net.minecraft.client.gui.screens.Screen;
import java.util.*;
import java.util.function.*;

public class Gui {
    public Screen screen() {
        throw new UnsupportedOperationException("stand-in");
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.MenuConstructor;
import java.util.*;
import java.util.function.*;

public class SimpleMenuProvider implements MenuProvider {
    public SimpleMenuProvider(MenuConstructor arg0, Component arg1) {
    }
}

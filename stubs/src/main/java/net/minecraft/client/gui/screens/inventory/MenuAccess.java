// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.world.inventory.AbstractContainerMenu;
import java.util.*;
import java.util.function.*;

public interface MenuAccess<T extends AbstractContainerMenu> {
}

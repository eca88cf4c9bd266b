// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import java.util.*;
import java.util.function.*;

public interface MenuConstructor {
    AbstractContainerMenu createMenu(int arg0, Inventory arg1, Player arg2);
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import java.util.*;
import java.util.function.*;

public class MenuType<T extends AbstractContainerMenu> {
    public MenuType(MenuType.MenuSupplier<T> arg0, FeatureFlagSet arg1) {
    }
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        T create(int arg0, Inventory arg1);
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import java.util.*;
import java.util.function.*;

public class MenuScreens {
    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> arg0, MenuScreens.ScreenConstructor<M, U> arg1) {
        throw new UnsupportedOperationException("stand-in");
    }
    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T arg0, Inventory arg1, Component arg2);
    }
}

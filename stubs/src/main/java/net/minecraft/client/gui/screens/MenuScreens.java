// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import java.util.HashMap;
import java.util.Map;

public class MenuScreens {
    private static final Map<MenuType<?>, MenuScreens.ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, MenuScreens.ScreenConstructor<M, U> factory) {
        // A second registration for a type silently replaces the first here, whereas the game
        // throws IllegalStateException on duplicates.
        SCREENS.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <T extends AbstractContainerMenu> MenuScreens.ScreenConstructor<T, ?> getConstructor(MenuType<T> type) {
        return (MenuScreens.ScreenConstructor<T, ?>) SCREENS.get(type);
    }

    /** The server opened a menu of this type: the client makes its menu and screen and shows it; null if no screen is registered. */
    public static <T extends AbstractContainerMenu> Screen create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
        MenuScreens.ScreenConstructor<T, ?> constructor = getConstructor(type);
        if (constructor == null) {
            // Returns null silently here, whereas the game logs a warning and opens nothing.
            return null;
        }
        Inventory inventory = minecraft.player.getInventory();
        T menu = type.create(containerId, inventory);
        Screen screen = constructor.create(menu, inventory, title);
        minecraft.player.containerMenu = menu;
        minecraft.gui.setScreen(screen);
        return screen;
    }

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U create(T menu, Inventory inventory, Component title);
    }
}

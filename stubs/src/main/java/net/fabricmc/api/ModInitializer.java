// Stand-in for the host (Minecraft / Fabric).
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}

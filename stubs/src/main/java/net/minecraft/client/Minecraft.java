// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import java.util.*;
import java.util.function.*;

public class Minecraft {
    public LocalPlayer player;
    public ClientLevel level;
    public Gui gui;
    public Options options;
    public Font font;
    public static Minecraft getInstance() {
        throw new UnsupportedOperationException("stand-in");
    }
    public ClientPacketListener getConnection() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void execute(Runnable arg0) {
        throw new UnsupportedOperationException("stand-in");
    }
}

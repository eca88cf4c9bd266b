// Stand-in for the host (Minecraft / Fabric).
package net.minecraft;

import java.util.Locale;

public enum ChatFormatting {
    /**
     * Only four of the game's formatting values.
     */
    DARK_PURPLE(0xAA00AA), GRAY(0xAAAAAA), BLUE(0x5555FF), RED(0xFF5555);

    private final int color;

    ChatFormatting(int color) {
        this.color = color;
    }
    public Integer getColor() {
        return color;
    }
    public String getName() {
        return name().toLowerCase(Locale.ROOT);
    }
}

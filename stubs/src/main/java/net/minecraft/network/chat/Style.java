// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(TextColor color, Boolean italic) {
    public static final Style EMPTY = new Style(null, null);

    public TextColor getColor() {
        return color;
    }
    public boolean isItalic() {
        return italic == Boolean.TRUE;
    }
    public Style withColor(TextColor color) {
        return new Style(color, italic);
    }
    public Style withItalic(Boolean italic) {
        return new Style(color, italic);
    }
    /**
     * Sets only colour; the game also applies ITALIC and RESET.
     */
    public Style applyFormat(ChatFormatting format) {
        return withColor(TextColor.fromLegacyFormat(format));
    }
}

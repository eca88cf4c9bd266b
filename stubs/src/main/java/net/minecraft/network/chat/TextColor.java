// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record TextColor(int value, String name) {
    public static TextColor fromRgb(int rgb) {
        return new TextColor(rgb & 0xFFFFFF, null);
    }
    public static TextColor fromLegacyFormat(ChatFormatting format) {
        return new TextColor(format.getColor(), format.getName());
    }
    /** Named legacy colour ("gray") or "#RRGGBB", as written in JSON. */
    public String serialize() {
        return name != null ? name : String.format("#%06X", value);
    }
    public static TextColor parseColor(String text) {
        if (text.startsWith("#")) {
            return fromRgb(Integer.parseInt(text.substring(1), 16));
        }
        for (ChatFormatting format : ChatFormatting.values()) {
            if (format.getName().equals(text)) {
                return fromLegacyFormat(format);
            }
        }
        // Unknown names throw here, while the game's parseColor returns an error DataResult.
        throw new IllegalArgumentException("Unknown color: " + text);
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.ItemStack;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Draws nothing: every call is kept in {@link #drawn}, at screen positions (after {@link #translate}).
 * Kinds: "fill", "blit", "sprite", "item", "decorations", "text", "tooltip". Colour -1 means untinted.
 */
public class GuiGraphicsExtractor {
    public final List<GuiGraphicsExtractor.Drawn> drawn = new ArrayList<>();
    private final int width;
    private final int height;
    private int originX;
    private int originY;

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    /** Moves the origin of later draws (the pose translation of the real one). */
    public void translate(int x, int y) {
        originX += x;
        originY += y;
    }

    private void record(String kind, String what, int x, int y, int w, int h, int color) {
        drawn.add(new GuiGraphicsExtractor.Drawn(kind, what, originX + x, originY + y, w, h, color));
    }

    public List<GuiGraphicsExtractor.Drawn> drawn(String kind) {
        return drawn.stream().filter(entry -> entry.kind().equals(kind)).toList();
    }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        record("fill", "", Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1), color);
    }

    public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int w, int h, int textureWidth, int textureHeight) {
        // u, v and the texture size are ignored here, whereas the game samples that region of the
        // texture.
        record("blit", texture.toString(), x, y, w, h, -1);
    }

    public void blitSprite(RenderPipeline pipeline, Identifier sprite, int x, int y, int w, int h) {
        record("sprite", sprite.toString(), x, y, w, h, -1);
    }

    public void item(ItemStack stack, int x, int y, int seed) {
        if (!stack.isEmpty()) {
            record("item", describe(stack), x, y, 16, 16, -1);
        }
    }

    public void item(LivingEntity entity, ItemStack stack, int x, int y, int seed) {
        item(stack, x, y, seed);
    }

    /** Records the stack count, drawn only when it is above one as in the game. */
    public void itemDecorations(Font font, ItemStack stack, int x, int y) {
        if (!stack.isEmpty() && stack.getCount() != 1) {
            String count = String.valueOf(stack.getCount());
            // Records the count only, whereas the game also draws the durability bar and the
            // cooldown overlay.
            record("decorations", count, x + 19 - 2 - font.width(count), y + 6 + 3, font.width(count), font.lineHeight, 0xFFFFFFFF);
        }
    }

    public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
        String plain = text.getString();
        // The shadow flag is ignored here, whereas the game draws a drop shadow when it is true.
        record("text", plain, x, y, font.width(plain), font.lineHeight, color);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void textWithWordWrap(Font font, FormattedText text, int x, int y, int lineWidth, int color) {
        for (FormattedCharSequence line : font.split(text, lineWidth)) {
            String plain = Font.plain(line);
            record("text", plain, x, y, font.width(plain), font.lineHeight, color);
            y += font.lineHeight;
        }
    }

    /** The lines are joined with a newline; width and height are those of the text block. */
    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, int x, int y) {
        List<String> plain = lines.stream().map(Font::plain).toList();
        int w = plain.stream().mapToInt(font::width).max().orElse(0);
        // Recorded at once at the mouse, whereas the game draws tooltips last in the frame, offset
        // from the cursor and kept on screen.
        record("tooltip", String.join("\n", plain), x, y, w, lines.size() * font.lineHeight, -1);
    }

    /** As above, then the image's client component draws below the text lines. */
    public void setTooltipForNextFrame(Font font, List<FormattedCharSequence> lines, Optional<TooltipComponent> image, int x, int y) {
        setTooltipForNextFrame(font, lines, x, y);
        image.map(ClientTooltipComponent::create).ifPresent(component -> component.extractImage(font, x, y + lines.size() * font.lineHeight,
                Math.max(component.getWidth(font), lines.stream().mapToInt(font::width).max().orElse(0)), component.getHeight(font), this));
    }

    private static String describe(ItemStack stack) {
        return stack.getCount() + " " + BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    public record Drawn(String kind, String what, int x, int y, int width, int height, int color) {
    }
}

// Stand-in for the host (Minecraft / Fabric): generated skeleton.
package net.minecraft.client.gui;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import java.util.*;
import java.util.function.*;

public class GuiGraphicsExtractor {
    public int guiWidth() {
        throw new UnsupportedOperationException("stand-in");
    }
    public int guiHeight() {
        throw new UnsupportedOperationException("stand-in");
    }
    public void fill(int arg0, int arg1, int arg2, int arg3, int arg4) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void blit(RenderPipeline arg0, Identifier arg1, int arg2, int arg3, float arg4, float arg5, int arg6, int arg7, int arg8, int arg9) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void blitSprite(RenderPipeline arg0, Identifier arg1, int arg2, int arg3, int arg4, int arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void item(ItemStack arg0, int arg1, int arg2, int arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void item(LivingEntity arg0, ItemStack arg1, int arg2, int arg3, int arg4) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void itemDecorations(Font arg0, ItemStack arg1, int arg2, int arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void text(Font arg0, Component arg1, int arg2, int arg3, int arg4, boolean arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void centeredText(Font arg0, Component arg1, int arg2, int arg3, int arg4) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void textWithWordWrap(Font arg0, FormattedText arg1, int arg2, int arg3, int arg4, int arg5) {
        throw new UnsupportedOperationException("stand-in");
    }
    public void setTooltipForNextFrame(Font arg0, List<FormattedCharSequence> arg1, int arg2, int arg3) {
        throw new UnsupportedOperationException("stand-in");
    }
}

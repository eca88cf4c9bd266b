/*
 * Exposes the protected hoveredSlot field of container screens so the scroll handler can find the
 * slot under the pointer; the value may be null.
 */
package com.renreno.client.mixin;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(AbstractContainerScreen.class)
public interface AbstractContainerScreenAccessor {
    @Accessor("hoveredSlot")
    Slot thearcheryupdate$getHoveredSlot();
}

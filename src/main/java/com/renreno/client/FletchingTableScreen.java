/*
 * Client screen for the fletching table menu. On each container tick it refreshes the cycling
 * ghost icons of each input slot from the item in the other slot. It draws the background texture
 * and those icons, and centres the title within a fixed strip. When the cursor rests on an empty
 * input slot, it shows a wrapped hint tooltip chosen by FletchingSlotVisuals.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.fletching.FletchingTableMenu;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CyclingSlotBackground;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public final class FletchingTableScreen extends AbstractContainerScreen<FletchingTableMenu> {
	private static final Identifier BACKGROUND = TheRenreNo.id("textures/gui/container/fletching_table.png");

	/**
	 * Menu slot indices of the two inputs. They also serve as case labels in the tooltip switch.
	 */
	private static final int PRIMARY_SLOT = 0;
	private static final int CATALYST_SLOT = 1;
	/**
	 * The title is centred between x 42 and x 172 of the texture, not across the full width.
	 */
	private static final int TITLE_AREA_LEFT_X = 42;
	private static final int TITLE_AREA_RIGHT_X = 172;
	private static final int TITLE_Y = 18;
	private static final int INVENTORY_LABEL_X = 8;
	private static final int INVENTORY_LABEL_Y = 73;
	private static final int LABEL_COLOR = 0xFF404040;
	private static final int TOOLTIP_WIDTH = 115;

	private final CyclingSlotBackground primaryIcons = new CyclingSlotBackground(PRIMARY_SLOT);
	private final CyclingSlotBackground catalystIcons = new CyclingSlotBackground(CATALYST_SLOT);

	public FletchingTableScreen(final FletchingTableMenu menu, final Inventory inventory, final Component title) {
		super(menu, inventory, title);
	}

	@Override
	protected void init() {
		super.init();
	}

	@Override
	public void containerTick() {
		super.containerTick();
		// Each slot's icons depend on the opposite slot: the catalyst narrows the primary icons,
		// and the primary decides the catalyst icons.
		this.primaryIcons.tick(FletchingSlotVisuals.primaryIcons(this.menu.getSlot(CATALYST_SLOT).getItem()));
		this.catalystIcons.tick(FletchingSlotVisuals.catalystIcons(this.menu.getSlot(PRIMARY_SLOT).getItem()));
	}

	@Override
	public void extractRenderState(
			final GuiGraphicsExtractor graphics,
			final int mouseX,
			final int mouseY,
			final float delta
	) {
		super.extractRenderState(graphics, mouseX, mouseY, delta);
		// The tooltip is requested after the rest of the screen has been extracted, so it is drawn
		// over it.
		this.extractOnboardingTooltip(graphics, mouseX, mouseY);
	}

	@Override
	protected void extractLabels(final GuiGraphicsExtractor graphics, final int mouseX, final int mouseY) {
		final int titleWidth = this.font.width(this.title);
		// Example: a title 60 pixels wide gives 42 + (130 − 60) / 2 = 77.
		final int titleX = TITLE_AREA_LEFT_X + ((TITLE_AREA_RIGHT_X - TITLE_AREA_LEFT_X) - titleWidth) / 2;
		graphics.text(this.font, this.title, titleX, TITLE_Y, LABEL_COLOR, false);
		graphics.text(this.font, this.playerInventoryTitle, INVENTORY_LABEL_X, INVENTORY_LABEL_Y, LABEL_COLOR, false);
	}

	@Override
	public void extractBackground(
			final GuiGraphicsExtractor graphics,
			final int mouseX,
			final int mouseY,
			final float delta
	) {
		super.extractBackground(graphics, mouseX, mouseY, delta);
		// The texture sheet is 256×256, and its region starting at 0,0 and sized to the image is
		// drawn at the screen origin.
		graphics.blit(
				RenderPipelines.GUI_TEXTURED,
				BACKGROUND,
				this.leftPos,
				this.topPos,
				0,
				0,
				this.imageWidth,
				this.imageHeight,
				256,
				256
		);
		// The icons are drawn after the background, so they appear on top of it.
		this.primaryIcons.extractRenderState(this.menu, graphics, delta, this.leftPos, this.topPos);
		this.catalystIcons.extractRenderState(this.menu, graphics, delta, this.leftPos, this.topPos);
	}

	private void extractOnboardingTooltip(
			final GuiGraphicsExtractor graphics,
			final int mouseX,
			final int mouseY
	) {
		// Hints appear only over an empty slot, so a filled slot keeps its normal item tooltip.
		if (this.hoveredSlot == null || !this.hoveredSlot.getItem().isEmpty()) {
			return;
		}
		final FletchingSlotVisuals.Hint hint = switch (this.hoveredSlot.index) {
			case PRIMARY_SLOT -> FletchingSlotVisuals.primaryHint(
					this.menu.getSlot(CATALYST_SLOT).getItem()
			);
			// The catalyst slot gives no hint while the primary slot is also empty.
			case CATALYST_SLOT -> this.menu.getSlot(PRIMARY_SLOT).getItem().isEmpty()
					? null
					: FletchingSlotVisuals.catalystHint(this.menu.getSlot(PRIMARY_SLOT).getItem());
			// Any other slot index, such as the player inventory, gets no hint.
			default -> null;
		};
		if (hint == null) {
			return;
		}
		graphics.setTooltipForNextFrame(
				this.font,
				this.font.split(Component.translatable(hint.translationKey()), TOOLTIP_WIDTH),
				mouseX,
				mouseY
		);
	}
}

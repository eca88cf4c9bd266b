/*
 * Checks client rendering of the mod's arrows and the tether bow's pull animation on a connected
 * test client. The first test walks every entity type in the mod's namespace. For each it builds a
 * render state from a freshly created entity, submits it to a new node storage and reads the
 * texture of the last model submitted. The second test starts drawing a tether-rigged bow and
 * samples the use-duration property after every 20 level ticks.
 */
package com.renreno.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.blaze3d.vertex.PoseStack;
import com.renreno.TestWorld;
import com.renreno.TheRenreNo;
import com.renreno.entity.ModEntities;
import com.renreno.upgrade.WeaponUpgrade;
import com.renreno.upgrade.WeaponUpgradeData;

import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.item.properties.numeric.UseDuration;
import net.minecraft.client.renderer.state.CameraRenderState;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

/** Arrow renderers draw each kind with its texture; a tether bow's pull animation is paced over 60 ticks. */
class ArrowVisualsTest {
	private final TestWorld world = new TestWorld();

	@Test
	@SuppressWarnings("unchecked")
	void eachModArrowIsDrawnWithItsOwnTextureAndTheHookWithTheVanillaOne() {
		world.connectClient();
		// The client level exists only after connectClient, and type.create needs it to build each
		// entity.
		ClientLevel level = Minecraft.getInstance().level;
		Map<EntityType<?>, EntityRenderer<?, ?>> renderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context());
		for (Identifier id : BuiltInRegistries.ENTITY_TYPE.keySet()) {
			if (!id.getNamespace().equals(TheRenreNo.MOD_ID)) {
				continue;
			}
			EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(id);
			EntityRenderer<Entity, EntityRenderState> renderer = (EntityRenderer<Entity, EntityRenderState>) renderers.get(type);
			SubmitNodeStorage storage = new SubmitNodeStorage();
			// A new storage per type means getLast below sees only this entity's models.
			renderer.submit(renderer.createRenderState(type.create(level), 0.0F), new PoseStack(), storage, new CameraRenderState());
			// The hook arrow alone reuses the vanilla arrow texture; every other mod type needs a
			// texture named after its registry path, so a path p maps to
			// textures/entity/projectiles/p.png in the mod namespace.
			Identifier expected = type == ModEntities.HOOK_ARROW
					? Identifier.withDefaultNamespace("textures/entity/projectiles/arrow.png")
					: TheRenreNo.id("textures/entity/projectiles/" + id.getPath() + ".png");
			assertEquals(expected, storage.models.getLast().renderType().texture());
		}
	}

	@Test
	void tetherBowPullingStagesArePacedOver60Ticks() {
		LocalPlayer local = world.connectClient();
		ClientLevel level = Minecraft.getInstance().level;
		// Arrows in the inventory give the bow ammunition, which a non-creative player needs
		// before use starts drawing.
		local.getInventory().setItem(1, new ItemStack(Items.ARROW, 8));
		ItemStack bow = new ItemStack(Items.BOW);
		WeaponUpgradeData.add(bow, WeaponUpgrade.TETHER_RIG);
		local.setItemInHand(InteractionHand.MAIN_HAND, bow);
		bow.use(level, local, InteractionHand.MAIN_HAND);
		UseDuration pull = new UseDuration();
		// Readings after 20, 40 and 60 ticks; the exact values pin down the rig's pull pacing, so
		// changing it shows up here.
		float[] expected = {12, 13, 18};
		for (int stage = 0; stage < 3; stage++) {
			for (int i = 0; i < 20; i++) {
				level.tick();
			}
			// The final 0 is the seed argument of the property.
			assertEquals(expected[stage], pull.get(bow, level, local, 0));
		}
	}
}

/*
 * Registers three colour-coded mob effects used only as visual indicators and keeps their registry
 * holders as constants. The registrations run in static field initialisers when the class is first
 * initialised, so calling initialize(), which only logs, is enough to trigger them.
 */
package com.renreno.effect;

import com.renreno.TheRenreNo;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.effect.MobEffect;

public final class ModEffects {
	public static final Holder<MobEffect> FRACTURE = register("fracture", 0x8E5ACC);
	public static final Holder<MobEffect> THORN_WOUND = register("thorn_wound", 0x9A3A32);
	public static final Holder<MobEffect> ANCHORED = register("anchored", 0x363640);

	private ModEffects() {
	}

	public static void initialize() {
		TheRenreNo.LOGGER.info("Registering visual physical-effect indicators");
	}

	/**
	 * Builds a key in the mod's namespace from the id and registers a new VisualIndicatorEffect
	 * under it.
	 */
	private static Holder<MobEffect> register(String id, int color) {
		ResourceKey<MobEffect> key = ResourceKey.create(Registries.MOB_EFFECT, TheRenreNo.id(id));
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, key, new VisualIndicatorEffect(color));
	}
}

/*
 * A neutral mob effect that carries only a display colour and adds no behaviour.
 */
package com.renreno.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

final class VisualIndicatorEffect extends MobEffect {
	VisualIndicatorEffect(int color) {
		super(MobEffectCategory.NEUTRAL, color);
	}
}

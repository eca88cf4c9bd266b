/*
 * Maps each special arrow item to the effect named in its tooltip and to its particle colour. Each
 * method tests the stack against one arrow item after another, and anything else gets an empty
 * result or the no-colour value. EffectTooltip then turns an effect and a tick duration into one
 * styled tooltip line, which it passes to a consumer.
 */
package com.renreno.item;

import com.renreno.effect.ModEffects;

import java.util.Optional;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;

public final class SpecialArrowPresentation {
    private static final int THORN_PARTICLE_COLOR = 0x4A8F3A;
    private static final int FRACTURE_PARTICLE_COLOR = 0xA86DE0;
    private static final int ANCHOR_PARTICLE_COLOR = 0x3E2A5E;
    private static final int SIEGE_PARTICLE_COLOR = 0x2D2438;
    /**
     * Returned for any stack that is none of the listed arrows.
     */
    private static final int NO_PARTICLE_COLOR = -1;

    private SpecialArrowPresentation() {}

    /**
     * Durations are written as seconds times 20 ticks, so blindness is 6 * 20 = 120 ticks. Thorn
     * uses 0, which makes appendTo show only the effect name. Anchor and siege arrows share one
     * effect and differ only in length: 20 against 60 ticks.
     */
    public static Optional<EffectTooltip> getEffectTooltip(ItemStack ammunition) {
        if (ammunition.is(ModItems.BLINDNESS_ARROW)) return Optional.of(new EffectTooltip(MobEffects.BLINDNESS, 6 * 20));
        if (ammunition.is(ModItems.DARKNESS_ARROW)) return Optional.of(new EffectTooltip(MobEffects.DARKNESS, 8 * 20));
        if (ammunition.is(ModItems.FRACTURE_ARROW)) return Optional.of(new EffectTooltip(ModEffects.FRACTURE, 4 * 20));
        if (ammunition.is(ModItems.THORN_ARROW)) return Optional.of(new EffectTooltip(ModEffects.THORN_WOUND, 0));
        if (ammunition.is(ModItems.NAUSEA_ARROW)) return Optional.of(new EffectTooltip(MobEffects.NAUSEA, 8 * 20));
        if (ammunition.is(ModItems.ANCHOR_ARROW)) return Optional.of(new EffectTooltip(ModEffects.ANCHORED, 20));
        if (ammunition.is(ModItems.SIEGE_ARROW)) return Optional.of(new EffectTooltip(ModEffects.ANCHORED, 3 * 20));
        return Optional.empty();
    }

    public static int getParticleColor(ItemStack ammunition) {
        // The vanilla effect arrows reuse their effect's own colour, while the mod's arrows use
        // the fixed constants above.
        if (ammunition.is(ModItems.BLINDNESS_ARROW)) return MobEffects.BLINDNESS.value().getColor();
        if (ammunition.is(ModItems.DARKNESS_ARROW)) return MobEffects.DARKNESS.value().getColor();
        if (ammunition.is(ModItems.NAUSEA_ARROW)) return MobEffects.NAUSEA.value().getColor();
        if (ammunition.is(ModItems.THORN_ARROW)) return THORN_PARTICLE_COLOR;
        if (ammunition.is(ModItems.FRACTURE_ARROW)) return FRACTURE_PARTICLE_COLOR;
        if (ammunition.is(ModItems.ANCHOR_ARROW)) return ANCHOR_PARTICLE_COLOR;
        if (ammunition.is(ModItems.SIEGE_ARROW)) return SIEGE_PARTICLE_COLOR;
        return NO_PARTICLE_COLOR;
    }

    public record EffectTooltip(Holder<MobEffect> effect, int durationTicks) {
        public void appendTo(Consumer<Component> tooltip, float ticksPerSecond) {
            Component effectName = effect.value().getDisplayName();

            // A zero or negative duration shows only the effect name, coloured by the effect's
            // category.
            if (durationTicks <= 0) {
                tooltip.accept(
                    effectName.copy().withStyle(effect.value().getCategory().getTooltipFormatting())
                );
                return;
            }

            // This instance at amplifier 0 exists only so formatDuration can turn the ticks into
            // text, scaled by 1.0 and the given ticks per second.
            MobEffectInstance effectInstance = new MobEffectInstance(effect, durationTicks, 0);
            tooltip.accept(
                Component.translatable("potion.withDuration", effectName, MobEffectUtil.formatDuration(effectInstance, 1.0F, ticksPerSecond))
                    .withStyle(effect.value().getCategory().getTooltipFormatting())
            );
        }
    }
}

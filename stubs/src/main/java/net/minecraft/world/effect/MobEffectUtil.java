// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;

public class MobEffectUtil {
    public static Component formatDuration(MobEffectInstance instance, float durationFactor, float ticksPerSecond) {
        if (instance.isInfiniteDuration()) {
            return Component.translatable("effect.duration.infinite");
        }
        int seconds = (int) Math.floor(Math.floor(instance.getDuration() * durationFactor) / ticksPerSecond);
        int hours = seconds / 3600;
        int minutes = seconds / 60 % 60;
        // Unpadded lead field (0:45); Minecraft pads to two digits (00:45).
        String text = hours > 0
                ? String.format("%d:%02d:%02d", hours, minutes, seconds % 60)
                : String.format("%d:%02d", minutes, seconds % 60);
        return Component.literal(text);
    }
}

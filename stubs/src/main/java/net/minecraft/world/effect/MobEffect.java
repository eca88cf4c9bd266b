// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.effect;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class MobEffect {
    private final MobEffectCategory category;
    private final int color;
    protected MobEffect(MobEffectCategory category, int color) {
        this.category = category;
        this.color = color;
    }
    public int getColor() {
        return color;
    }
    public String getDescriptionId() {
        // An unregistered effect throws here; the game returns a placeholder id instead.
        Identifier id = BuiltInRegistries.MOB_EFFECT.getKey(this);
        return "effect." + id.getNamespace() + "." + id.getPath().replace('/', '.');
    }
    public Component getDisplayName() {
        return Component.translatable(getDescriptionId());
    }
    public MobEffectCategory getCategory() {
        return category;
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Items;

/** A player as the client sees it. */
public abstract class AbstractClientPlayer extends Player {
    protected AbstractClientPlayer(ClientLevel level, String name) {
        super(level, name);
    }

    /** Field of view factor: a bow being drawn narrows it by up to 15% at full pull (20 ticks); effectScale scales the change. */
    public float getFieldOfViewModifier(boolean firstPerson, float effectScale) {
        float modifier = 1.0F;
        if (isUsingItem() && getUseItem().is(Items.BOW)) {
            float pull = getTicksUsingItem() / 20.0F;
            pull = pull > 1.0F ? 1.0F : pull * pull;
            modifier *= 1.0F - pull * 0.15F;
        }
        return Mth.lerp(effectScale, 1.0F, modifier);
    }
}

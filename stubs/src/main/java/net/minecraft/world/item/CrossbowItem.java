// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import java.util.List;
import java.util.function.Predicate;

public class CrossbowItem extends ProjectileWeaponItem {
    public static final int DEFAULT_CHARGE_DURATION = 25;
    public static final float SHOOTING_POWER = 3.15F;
    public static final float SHOOTING_INACCURACY = 1.0F;

    public CrossbowItem(Item.Properties properties) {
        super(properties);
    }
    /**
     * Only arrows load in this stub; the game's crossbow also accepts firework rockets, which it
     * fires at a lower power than arrows.
     */
    public Predicate<ItemStack> getAllSupportedProjectiles(ItemStack weapon) {
        return ARROW_ONLY;
    }
    public static boolean isCharged(ItemStack crossbow) {
        ChargedProjectiles charged = crossbow.get(DataComponents.CHARGED_PROJECTILES);
        return charged != null && !charged.isEmpty();
    }
    /** Ticks to load: 1.25 seconds, less 5 ticks per Quick Charge level. */
    public static int getChargeDuration(ItemStack crossbow, LivingEntity user) {
        return DEFAULT_CHARGE_DURATION - 5 * EnchantmentHelper.getItemEnchantmentLevel(Enchantments.REGISTRY.getOrThrow(Enchantments.QUICK_CHARGE), crossbow);
    }
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return getChargeDuration(stack, user) + 3;
    }
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (isCharged(stack)) {
            performShooting(level, player, hand, stack, SHOOTING_POWER, SHOOTING_INACCURACY, null);
            return InteractionResult.SUCCESS;
        }
        if (!player.getProjectile(stack).isEmpty()) {
            player.startUsingItem(hand);
            return InteractionResult.SUCCESS;
        }
        return InteractionResult.FAIL;
    }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        float progress = (getUseDuration(stack, entity) - timeLeft) / (float) getChargeDuration(stack, entity);
        return progress >= 1.0F && !isCharged(stack) && tryLoadProjectiles(entity, stack);
    }
    private static boolean tryLoadProjectiles(LivingEntity shooter, ItemStack crossbow) {
        List<ItemStack> drawn = draw(crossbow, shooter.getProjectile(crossbow), shooter);
        if (drawn.isEmpty()) return false;
        crossbow.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(drawn));
        return true;
    }
    /**
     * Firing here plays no sound and awards no statistic or advancement trigger, all of which the
     * game's crossbow does for a player.
     */
    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float power, float inaccuracy, LivingEntity target) {
        if (!(level instanceof ServerLevel serverLevel)) return;
        ChargedProjectiles charged = weapon.get(DataComponents.CHARGED_PROJECTILES);
        weapon.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
        if (charged != null && !charged.isEmpty()) {
            shoot(serverLevel, shooter, hand, weapon, charged.itemCopies(), power, inaccuracy, shooter instanceof Player, target);
        }
    }
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, LivingEntity target) {
        if (target != null) {
            double dx = target.getX() - shooter.getX();
            double dz = target.getZ() - shooter.getZ();
            double dy = target.getEyeY() - projectile.getY() + Math.sqrt(dx * dx + dz * dz) * 0.2;
            projectile.shoot(dx, dy, dz, velocity, inaccuracy);
        } else {
            projectile.shootFromRotation(shooter, shooter.getXRot(), shooter.getYRot() + angle, 0.0F, velocity, inaccuracy);
        }
    }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Unit;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.Predicate;

public abstract class ProjectileWeaponItem extends Item {
    /**
     * Ammo is matched by ArrowItem type here; the game matches the arrows item tag.
     */
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.getItem() instanceof ArrowItem;

    public ProjectileWeaponItem(Item.Properties properties) {
        super(properties);
    }
    public Predicate<ItemStack> getSupportedHeldProjectiles(ItemStack weapon) {
        return getAllSupportedProjectiles(weapon);
    }
    public abstract Predicate<ItemStack> getAllSupportedProjectiles(ItemStack weapon);

    public static ItemStack getHeldProjectile(LivingEntity entity, Predicate<ItemStack> supported) {
        if (supported.test(entity.getOffhandItem())) return entity.getOffhandItem();
        if (supported.test(entity.getMainHandItem())) return entity.getMainHandItem();
        return ItemStack.EMPTY;
    }
    /** Fires each projectile stack; with several, they fan out 10 degrees apart around the first (central) one. */
    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectiles,
                         float power, float uncertainty, boolean critical, LivingEntity targetOverride) {
        // The spread is fixed at 20 degrees in this stub, whereas the game takes it from the
        // weapon's enchantment effects; with Multishot the two agree.
        float step = projectiles.size() == 1 ? 0.0F : 20.0F / (projectiles.size() - 1);
        float start = (projectiles.size() - 1) % 2 * step / 2.0F;
        float sign = 1.0F;
        for (int i = 0; i < projectiles.size(); i++) {
            ItemStack projectileStack = projectiles.get(i);
            if (projectileStack.isEmpty()) continue;
            float angle = start + sign * ((i + 1) / 2) * step;
            sign = -sign;
            Projectile projectile = createProjectile(level, shooter, weapon, projectileStack, critical);
            shootProjectile(shooter, projectile, i, power, uncertainty, angle, targetOverride);
            level.addFreshEntity(projectile);
            weapon.hurtAndBreak(1, shooter, hand);
            if (weapon.isEmpty()) break;
        }
    }
    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean critical) {
        ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = arrowItem.createArrow(level, ammo, shooter, weapon);
        if (critical) arrow.setCritArrow(true);
        return arrow;
    }
    protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy,
                                            float angle, LivingEntity target);

    /** One projectile per shot; Multishot draws three, the first from the ammunition and the others from a copy that spends nothing. */
    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) return List.of();
        int count = EnchantmentHelper.getItemEnchantmentLevel(Enchantments.REGISTRY.getOrThrow(Enchantments.MULTISHOT), weapon) > 0 ? 3 : 1;
        ItemStack copy = ammo.copy();
        List<ItemStack> drawn = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ItemStack used = useAmmo(weapon, i == 0 ? ammo : copy, shooter, i > 0);
            if (!used.isEmpty()) drawn.add(used);
        }
        return drawn;
    }
    protected static ItemStack useAmmo(ItemStack weapon, ItemStack projectile, LivingEntity holder, boolean forceInfinite) {
        int count = !forceInfinite && !holder.hasInfiniteMaterials() && holder.level() instanceof ServerLevel serverLevel
                ? EnchantmentHelper.processAmmoUse(serverLevel, weapon, projectile, 1) : 0;
        if (count > projectile.getCount()) return ItemStack.EMPTY;
        if (count == 0) {
            ItemStack copy = projectile.copyWithCount(1);
            copy.set(DataComponents.INTANGIBLE_PROJECTILE, Unit.INSTANCE);
            return copy;
        }
        ItemStack used = projectile.split(count);
        if (projectile.isEmpty() && holder instanceof Player player) player.getInventory().removeItem(projectile);
        return used;
    }
}

/*
 * Turns each special arrow item into its projectile, both when an entity shoots it and when a
 * dispenser fires it. Ricochet, fleeting light, anchor and siege arrows each get their own entity
 * class, and any other ammo becomes a generic SpecialArrow that receives the ammo stack. The
 * tooltip adds an effect line from SpecialArrowPresentation when one exists for the stack.
 */
package com.renreno.item;

import com.renreno.entity.AnchorArrow;
import com.renreno.entity.FleetingLightArrow;
import com.renreno.entity.RicochetArrow;
import com.renreno.entity.SiegeArrow;
import com.renreno.entity.SpecialArrow;

import java.util.function.Consumer;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.entity.projectile.arrow.AbstractArrow;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.level.Level;

public final class SpecialArrowItem extends ArrowItem {
  public SpecialArrowItem(Item.Properties props) {
    super(props);
  }

  @Override
  public AbstractArrow createArrow(Level level, ItemStack ammo, LivingEntity shooter, ItemStack weapon) {
    // Checks the ammo item; impulse, echo, thorn and the other arrows fall through to
    // SpecialArrow.
    if (ammo.is(ModItems.RICOCHET_ARROW)) {
      return new RicochetArrow(level, shooter, ammo, weapon);
    } else if (ammo.is(ModItems.FLEETING_LIGHT_ARROW)) {
      return new FleetingLightArrow(level, shooter, ammo, weapon);
    } else if (ammo.is(ModItems.ANCHOR_ARROW)) {
      return new AnchorArrow(level, shooter, ammo, weapon);
    } else if (ammo.is(ModItems.SIEGE_ARROW)) {
      return new SiegeArrow(level, shooter, ammo, weapon);
    }
    return new SpecialArrow(level, shooter, ammo, weapon);
  }

  @Override
  public Projectile asProjectile(Level level, Position position, ItemStack ammo, Direction direction) {
    if (ammo.is(ModItems.RICOCHET_ARROW)) {
      RicochetArrow arrow = new RicochetArrow(level, position.x(), position.y(), position.z(), ammo);
      // Only the dispensed ricochet arrow sets pickup to ALLOWED here; the other branches keep
      // whatever pickup value their constructors give.
      arrow.pickup = AbstractArrow.Pickup.ALLOWED;
      return arrow;
    } else if (ammo.is(ModItems.FLEETING_LIGHT_ARROW)) {
      return new FleetingLightArrow(level, position.x(), position.y(), position.z(), ammo);
    } else if (ammo.is(ModItems.ANCHOR_ARROW)) {
      return new AnchorArrow(level, position.x(), position.y(), position.z(), ammo);
    } else if (ammo.is(ModItems.SIEGE_ARROW)) {
      return new SiegeArrow(level, position.x(), position.y(), position.z(), ammo);
    }
    return new SpecialArrow(level, position.x(), position.y(), position.z(), ammo);
  }

  @Override
  public void appendHoverText(
    ItemStack stack,
    Item.TooltipContext context,
    TooltipDisplay tooltipDisplay,
    Consumer<Component> tooltip,
    TooltipFlag flag
  ) {
    // Vanilla arrow tooltip lines come first, then the effect line, which receives the context's
    // tick rate.
    super.appendHoverText(stack, context, tooltipDisplay, tooltip, flag);
    SpecialArrowPresentation.getEffectTooltip(stack)
      .ifPresent(effect -> effect.appendTo(tooltip, context.tickRate()));
  }
}

// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.ItemEnchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import java.util.*;
import java.util.function.*;

public class Item implements ItemLike {
    private final Map<DataComponentType<?>, Object> components;
    private final ResourceKey<Item> id;
    private final String descriptionPrefix;

    /**
     * Without an id the stub falls back to the registry key or an unregistered description name,
     * whereas the game refuses to build an item whose properties lack setId.
     */
    public Item(Item.Properties properties) {
        this.components = Collections.unmodifiableMap(new LinkedHashMap<>(properties.components));
        this.id = properties.id;
        this.descriptionPrefix = properties.descriptionPrefix;
    }
    /** The default components every new stack of this item starts with. */
    public Map<DataComponentType<?>, Object> components() {
        return components;
    }
    @Override public Item asItem() {
        return this;
    }
    public Holder.Reference<Item> builtInRegistryHolder() {
        return BuiltInRegistries.ITEM.wrapAsHolder(this);
    }
    public String getDescriptionId() {
        Identifier key = id != null ? id.identifier() : BuiltInRegistries.ITEM.getKey(this);
        return key == null ? descriptionPrefix + ".unregistered" : descriptionPrefix + "." + key.getNamespace() + "." + key.getPath();
    }
    public Component getName() {
        return Component.translatable(getDescriptionId());
    }
    public ItemStack getDefaultInstance() {
        return new ItemStack(this);
    }
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, TooltipDisplay display, Consumer<Component> lines, TooltipFlag flag) {
    }
    public Optional<TooltipComponent> getTooltipImage(ItemStack stack) {
        return Optional.empty();
    }
    public boolean canFitInsideContainerItems() {
        return true;
    }
    public boolean isBarVisible(ItemStack stack) {
        return stack.isDamaged();
    }
    public int getBarWidth(ItemStack stack) {
        return Mth.clamp(Math.round(13.0F - stack.getDamageValue() * 13.0F / stack.getMaxDamage()), 0, 13);
    }
    /** Green at full durability through yellow to red when nearly broken. */
    public int getBarColor(ItemStack stack) {
        float left = Math.max(0.0F, (stack.getMaxDamage() - stack.getDamageValue()) / (float) stack.getMaxDamage());
        return java.awt.Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }
    public boolean overrideStackedOnOther(ItemStack stack, Slot slot, ClickAction action, Player player) {
        return false;
    }
    public boolean overrideOtherStackedOnMe(ItemStack stack, ItemStack other, Slot slot, ClickAction action, Player player, SlotAccess access) {
        return false;
    }
    /** An item that blocks attacks (a shield) is raised while used; other items do nothing. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (!player.getItemInHand(hand).has(DataComponents.BLOCKS_ATTACKS)) {
            return InteractionResult.PASS;
        }
        player.startUsingItem(hand);
        return InteractionResult.SUCCESS;
    }
    /**
     * Only blocking items get a use time here; the game also takes it from food and drink.
     */
    public int getUseDuration(ItemStack stack, LivingEntity user) {
        return stack.has(DataComponents.BLOCKS_ATTACKS) ? 72000 : 0;
    }
    public void onUseTick(Level level, LivingEntity user, ItemStack stack, int remainingUseTicks) {
    }
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity user, int remainingUseTicks) {
        return false;
    }
    @Override public String toString() {
        Identifier key = BuiltInRegistries.ITEM.getKey(this);
        return key != null ? key.toString() : id != null ? id.identifier().toString() : super.toString();
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new LinkedHashMap<>();
        private ResourceKey<Item> id;
        private String descriptionPrefix = "item";

        /**
         * These four defaults are fewer than the game gives every item, which also include repair
         * cost, attribute modifiers and tooltip display.
         */
        public Properties() {
            components.put(DataComponents.MAX_STACK_SIZE, 64);
            components.put(DataComponents.RARITY, Rarity.COMMON);
            components.put(DataComponents.LORE, ItemLore.EMPTY);
            components.put(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        }
        public Item.Properties stacksTo(int size) {
            return component(DataComponents.MAX_STACK_SIZE, size);
        }
        public Item.Properties durability(int maxDamage) {
            component(DataComponents.MAX_DAMAGE, maxDamage);
            component(DataComponents.DAMAGE, 0);
            return stacksTo(1);
        }
        public <T> Item.Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
        public Item.Properties rarity(Rarity rarity) {
            return component(DataComponents.RARITY, rarity);
        }
        public Item.Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }
        public Item.Properties useBlockDescriptionPrefix() {
            this.descriptionPrefix = "block";
            return this;
        }
    }

    public interface TooltipContext {
        TooltipContext EMPTY = () -> 20.0F;

        float tickRate();
    }
}

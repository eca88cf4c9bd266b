/*
 * Keeps a weapon's installed upgrades as a list of string ids in the item's custom data and
 * rebuilds its lore tooltip from them. add and merge write the ids and then call updateLore, while
 * getAll reads them back by joining the id list with an older single-id key and resolving each id
 * through WeaponUpgrade.fromId. updateLore first saves the item's existing lore into custom data
 * once. It then writes a header, one line per upgrade, the enchantment names and the saved lore,
 * and hides the vanilla enchantment tooltip.
 */
package com.renreno.upgrade;

import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.Object2IntMap;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentSerialization;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.item.component.TooltipDisplay;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.ItemEnchantments;

public final class WeaponUpgradeData {
    /**
     * Holds a single id string; getUpgradeIds still reads it, and every rewrite of the id list
     * deletes it.
     */
    private static final String LEGACY_UPGRADE_KEY = "thearcheryupdate.weapon_upgrade";
    private static final String UPGRADES_KEY = "thearcheryupdate.weapon_upgrades";
    private static final String BASE_LORE_KEY = "thearcheryupdate.weapon_upgrade_base_lore";
    /**
     * Set on the first lore update so the base lore is captured once; without it a later call
     * would save the generated lore as the base.
     */
    private static final String BASE_LORE_CAPTURED_KEY = "thearcheryupdate.weapon_upgrade_base_lore_captured";
    private static final Style INSTALLED_FITTING_STYLE = Style.EMPTY
        .withColor(TextColor.fromRgb(0xB0703C))
        .withItalic(false);

    private WeaponUpgradeData() {
    }

    /**
     * The LinkedHashSet keeps the stored order and ignores an id that is already present; any
     * legacy id is folded into the list and its key removed.
     */
    public static void add(ItemStack weapon, WeaponUpgrade upgrade) {
        weapon.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            LinkedHashSet<String> current = new LinkedHashSet<>(getUpgradeIds(tag));
            current.add(upgrade.id());
            writeUpgradeIds(tag, current);
            tag.remove(LEGACY_UPGRADE_KEY);
            return CustomData.of(tag);
        });
        updateLore(weapon);
    }

    /**
     * Collects the upgrades of first, then second, and returns false when there are none or the
     * compatibility check rejects the set. If result already holds the same set (set equality,
     * order ignored), only its lore is refreshed and false is returned.
     */
    public static boolean merge(ItemStack result, ItemStack first, ItemStack second) {
        LinkedHashSet<WeaponUpgrade> merged = new LinkedHashSet<>();
        merged.addAll(getAll(first));
        merged.addAll(getAll(second));
        if (merged.isEmpty() || !WeaponUpgradeCompatibility.canMerge(merged)) {
            return false;
        }

        LinkedHashSet<WeaponUpgrade> current = new LinkedHashSet<>(getAll(result));
        if (current.equals(merged)) {
            updateLore(result);
            return false;
        }

        result.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            LinkedHashSet<String> ids = new LinkedHashSet<>();
            for (WeaponUpgrade upgrade : merged) {
                ids.add(upgrade.id());
            }

            // Replaces result's whole id list, so ids on result that fromId does not recognise are
            // not carried over, since getAll dropped them.
            writeUpgradeIds(tag, ids);
            tag.remove(LEGACY_UPGRADE_KEY);

            return CustomData.of(tag);
        });

        updateLore(result);
        return true;
    }

    public static boolean has(ItemStack weapon, WeaponUpgrade upgrade) {
        return getAll(weapon).contains(upgrade);
    }

    public static void showPreviewLore(ItemStack weapon) {
        updateLore(weapon);
    }

    /**
     * Items without upgrades keep their lore untouched, unlike showPreviewLore, which always
     * rebuilds it.
     */
    public static void restoreNormalLore(ItemStack weapon) {
        if (!getAll(weapon).isEmpty()) {
            updateLore(weapon);
        }
    }

    /**
     * Ids that fromId does not resolve are skipped, duplicates collapse, and the returned list
     * cannot be modified.
     */
    public static List<WeaponUpgrade> getAll(ItemStack weapon) {
        CustomData customData = weapon.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        CompoundTag tag = customData.copyTag();
        LinkedHashSet<WeaponUpgrade> upgrades = new LinkedHashSet<>();

        for (String id : getUpgradeIds(tag)) {
            WeaponUpgrade upgrade = WeaponUpgrade.fromId(id);
            if (upgrade != null) {
                upgrades.add(upgrade);
            }
        }

        return List.copyOf(upgrades);
    }

    /**
     * List entries come first and the legacy id is appended last, so list ["a"] with legacy "b"
     * gives ["a", "b"]. Recognised ids are normalised to upgrade.id(), and unrecognised ones stay
     * raw so that add rewrites them unchanged.
     */
    private static List<String> getUpgradeIds(CompoundTag tag) {
        LinkedHashSet<String> ids = new LinkedHashSet<>();
        tag.getListOrEmpty(UPGRADES_KEY).forEach(entry -> entry.asString().ifPresent(id -> {
            WeaponUpgrade upgrade = WeaponUpgrade.fromId(id);
            ids.add(upgrade == null ? id : upgrade.id());
        }));
        tag.getString(LEGACY_UPGRADE_KEY).ifPresent(id -> {
            WeaponUpgrade upgrade = WeaponUpgrade.fromId(id);
            ids.add(upgrade == null ? id : upgrade.id());
        });
        return List.copyOf(ids);
    }

    private static void writeUpgradeIds(CompoundTag tag, Iterable<String> ids) {
        ListTag upgrades = new ListTag();
        for (String id : ids) {
            upgrades.add(StringTag.valueOf(id));
        }

        tag.put(UPGRADES_KEY, upgrades);
    }

    private static void updateLore(ItemStack weapon) {
        // Must run before LORE is overwritten below, so the original lore is read while it is
        // still on the item.
        captureBaseLoreOnce(weapon);
        List<Component> lines = new ArrayList<>();
        lines.add(Component.translatable("tooltip.thearcheryupdate.fittings")
            .withStyle(ChatFormatting.GRAY)
            .withStyle(style -> style.withItalic(false)));

        for (WeaponUpgrade upgrade : getAll(weapon)) {
            // The tether rig line is dark purple with no leading space, while every other upgrade
            // is indented by a space and uses the installed-fitting colour.
            if (upgrade == WeaponUpgrade.TETHER_RIG) {
                lines.add(Component.translatable("tooltip.thearcheryupdate.upgrade." + upgrade.id())
                    .withStyle(ChatFormatting.DARK_PURPLE)
                    .withStyle(style -> style.withItalic(false)));
            } else {
                lines.add(CommonComponents.space().append(
                    Component.translatable("tooltip.thearcheryupdate.upgrade." + upgrade.id())
                        .withStyle(INSTALLED_FITTING_STYLE)
                ));
            }
        }

        appendEnchantmentsBelowUpgrades(weapon, lines);
        appendBaseLore(weapon, lines);

        weapon.set(DataComponents.LORE, new ItemLore(lines));
        // The enchantments already appear in the lore above, so the vanilla list is hidden to
        // avoid showing them twice.
        hideVanillaEnchantments(weapon);
    }

    // Stores the weapon's original lore the first time, skipping lore this class generated itself.
    private static void captureBaseLoreOnce(ItemStack weapon) {
        weapon.update(DataComponents.CUSTOM_DATA, CustomData.EMPTY, customData -> {
            CompoundTag tag = customData.copyTag();
            if (tag.getBooleanOr(BASE_LORE_CAPTURED_KEY, false)) {
                // Already captured: the custom data is returned unchanged, so later calls never
                // overwrite the saved base lore.
                return customData;
            }

            ListTag base = new ListTag();
            ItemLore currentLore = weapon.getOrDefault(DataComponents.LORE, ItemLore.EMPTY);
            // If the lore already contains one of the header strings, it is treated as generated
            // and the stored base is an empty list, which is still marked as captured.
            if (!containsGeneratedUpgradeHeader(currentLore.lines())) {
                for (Component line : currentLore.lines()) {
                    // Each line is stored as its JSON text, and a line that fails to encode is
                    // skipped.
                    ComponentSerialization.CODEC.encodeStart(JsonOps.INSTANCE, line).result()
                        .ifPresent(element -> base.add(StringTag.valueOf(element.toString())));
                }
            }

            tag.put(BASE_LORE_KEY, base);
            tag.putBoolean(BASE_LORE_CAPTURED_KEY, true);
            return CustomData.of(tag);
        });
    }

    private static boolean containsGeneratedUpgradeHeader(List<Component> lines) {
        return lines.stream()
            .map(Component::getString)
            .anyMatch(text -> text.equals("Upgrades:")
                || text.equals("Mejoras:")
                || text.equals("Fittings:")
                || text.equals("Ajustes:"));
    }

    private static void appendEnchantmentsBelowUpgrades(ItemStack weapon, List<Component> lines) {
        ItemEnchantments enchantments = weapon.getOrDefault(DataComponents.ENCHANTMENTS, ItemEnchantments.EMPTY);
        for (Object2IntMap.Entry<Holder<Enchantment>> entry : enchantments.entrySet()) {
            // Each enchantment is shown by name with its level, with italics turned off because
            // lore text is italic by default.
            lines.add(Enchantment.getFullname(entry.getKey(), entry.getIntValue()).copy()
                .withStyle(style -> style.withItalic(false)));
        }
    }

    private static void appendBaseLore(ItemStack weapon, List<Component> lines) {
        CustomData customData = weapon.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY);
        ListTag base = customData.copyTag().getListOrEmpty(BASE_LORE_KEY);
        // With nothing captured, no blank separator line is added.
        if (base.isEmpty()) {
            return;
        }

        lines.add(Component.empty());
        for (Tag entry : base) {
            // Entries that are not strings, or whose JSON does not decode to a component, add no
            // line.
            entry.asString().ifPresent(json -> ComponentSerialization.CODEC.parse(JsonOps.INSTANCE, JsonParser.parseString(json))
                .result()
                .ifPresent(line -> lines.add(line.copy().withStyle(style -> style.withItalic(false)))));
        }
    }

    private static void hideVanillaEnchantments(ItemStack weapon) {
        // Updating the existing display keeps any components already hidden and adds ENCHANTMENTS
        // to them.
        weapon.update(DataComponents.TOOLTIP_DISPLAY, TooltipDisplay.DEFAULT, display ->
            display.withHidden(DataComponents.ENCHANTMENTS, true));
    }
}

/*
 * Registers the mod's arrow entity types in the built-in entity-type registry and maps between
 * generic arrow items and their types. Every type is registered by a static field initializer, so
 * registration happens when this class is first initialized; calling initialize() triggers that
 * and logs a line. All types share the same 0.5 by 0.5 hitbox, client tracking range 4 and update
 * interval 1. Nine of them are built on the same SpecialArrow constructor and differ only in
 * registry id. getGenericArrowType and getGenericArrowItem convert between those nine items and
 * types, so a new generic arrow must be added to the fields and to both methods.
 */
package com.renreno.entity;

import com.renreno.TheRenreNo;
import com.renreno.item.ModItems;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.item.ItemStack;

public final class ModEntities {
    /**
     * The registry id and the resource key passed to build are made from the same path, and every
     * registration below follows this pattern.
     */
    public static final EntityType<HookArrow> HOOK_ARROW = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        TheRenreNo.id("hook_arrow"),
        EntityType.Builder.<HookArrow>of(HookArrow::new, MobCategory.MISC)
            .sized(0.5F, 0.5F)
            .clientTrackingRange(4)
            .updateInterval(1)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, TheRenreNo.id("hook_arrow")))
    );

    /**
     * Each of these nine types builds a SpecialArrow, so the entity class alone cannot tell them
     * apart; code that needs the variant compares the entity's type against these fields.
     */
    public static final EntityType<SpecialArrow> IMPULSE_ARROW = registerGenericArrow("impulse_arrow");
    public static final EntityType<SpecialArrow> ECHO_ARROW = registerGenericArrow("echo_arrow");
    public static final EntityType<SpecialArrow> FIN_ARROW = registerGenericArrow("fin_arrow");
    public static final EntityType<SpecialArrow> THORN_ARROW = registerGenericArrow("thorn_arrow");
    public static final EntityType<SpecialArrow> FRACTURE_ARROW = registerGenericArrow("fracture_arrow");

    public static final EntityType<SpecialArrow> DARKNESS_ARROW = registerGenericArrow("darkness_arrow");
    public static final EntityType<SpecialArrow> BLINDNESS_ARROW = registerGenericArrow("blindness_arrow");
    public static final EntityType<SpecialArrow> REDSTONE_ARROW = registerGenericArrow("redstone_arrow");
    public static final EntityType<SpecialArrow> NAUSEA_ARROW = registerGenericArrow("nausea_arrow");

    public static final EntityType<RicochetArrow> RICOCHET_ARROW = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        TheRenreNo.id("ricochet_arrow"),
        EntityType.Builder.<RicochetArrow>of(RicochetArrow::new, MobCategory.MISC)
            .sized(0.5F, 0.5F)
            .clientTrackingRange(4)
            .updateInterval(1)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, TheRenreNo.id("ricochet_arrow")))
    );

    public static final EntityType<FleetingLightArrow> FLEETING_LIGHT_ARROW = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        TheRenreNo.id("fleeting_light_arrow"),
        EntityType.Builder.<FleetingLightArrow>of(FleetingLightArrow::new, MobCategory.MISC)
            .sized(0.5F, 0.5F)
            .clientTrackingRange(4)
            .updateInterval(1)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, TheRenreNo.id("fleeting_light_arrow")))
    );

    public static final EntityType<AnchorArrow> ANCHOR_ARROW = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        TheRenreNo.id("anchor_arrow"),
        EntityType.Builder.<AnchorArrow>of(AnchorArrow::new, MobCategory.MISC)
            .sized(0.5F, 0.5F)
            .clientTrackingRange(4)
            .updateInterval(1)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, TheRenreNo.id("anchor_arrow")))
    );

    public static final EntityType<SiegeArrow> SIEGE_ARROW = Registry.register(
        BuiltInRegistries.ENTITY_TYPE,
        TheRenreNo.id("siege_arrow"),
        EntityType.Builder.<SiegeArrow>of(SiegeArrow::new, MobCategory.MISC)
            .sized(0.5F, 0.5F)
            .clientTrackingRange(4)
            .updateInterval(1)
            .build(ResourceKey.create(Registries.ENTITY_TYPE, TheRenreNo.id("siege_arrow")))
    );

    private ModEntities() {
    }

    /**
     * Registers a SpecialArrow type under the given path with the shared size, tracking and update
     * settings, and returns it so the result can be stored straight into a static field.
     */
    private static EntityType<SpecialArrow> registerGenericArrow(String id) {
        return Registry.register(
            BuiltInRegistries.ENTITY_TYPE,
            TheRenreNo.id(id),
            EntityType.Builder.<SpecialArrow>of(SpecialArrow::new, MobCategory.MISC)
                .sized(0.5F, 0.5F)
                .clientTrackingRange(4)
                .updateInterval(1)
                .build(ResourceKey.create(Registries.ENTITY_TYPE, TheRenreNo.id(id)))
        );
    }

    /**
     * Checks the stack's item against each generic arrow item in turn and returns the matching
     * type. For example, a stack of ModItems.FIN_ARROW returns FIN_ARROW.
     */
    public static EntityType<SpecialArrow> getGenericArrowType(ItemStack ammunition) {
        if (ammunition.is(ModItems.IMPULSE_ARROW)) {
            return IMPULSE_ARROW;
        }
        if (ammunition.is(ModItems.ECHO_ARROW)) {
            return ECHO_ARROW;
        }
        if (ammunition.is(ModItems.FIN_ARROW)) {
            return FIN_ARROW;
        }
        if (ammunition.is(ModItems.THORN_ARROW)) {
            return THORN_ARROW;
        }
        if (ammunition.is(ModItems.FRACTURE_ARROW)) {
            return FRACTURE_ARROW;
        }
        if (ammunition.is(ModItems.DARKNESS_ARROW)) {
            return DARKNESS_ARROW;
        }
        if (ammunition.is(ModItems.BLINDNESS_ARROW)) {
            return BLINDNESS_ARROW;
        }
        if (ammunition.is(ModItems.REDSTONE_ARROW)) {
            return REDSTONE_ARROW;
        }
        if (ammunition.is(ModItems.NAUSEA_ARROW)) {
            return NAUSEA_ARROW;
        }

        // Any other item throws, including an empty stack and arrow items with dedicated entity
        // classes such as the ricochet or siege arrow, so callers must only pass one of the nine
        // generic items.
        throw new IllegalArgumentException("No generic special-arrow entity type for " + ammunition.getItem());
    }

    /**
     * Reverse of getGenericArrowType. It compares by reference against the nine registered types
     * and returns a new single-item stack of the matching arrow item, so the caller owns the
     * returned stack.
     */
    public static ItemStack getGenericArrowItem(EntityType<?> type) {
        if (type == IMPULSE_ARROW) {
            return new ItemStack(ModItems.IMPULSE_ARROW);
        }
        if (type == ECHO_ARROW) {
            return new ItemStack(ModItems.ECHO_ARROW);
        }
        if (type == FIN_ARROW) {
            return new ItemStack(ModItems.FIN_ARROW);
        }
        if (type == THORN_ARROW) {
            return new ItemStack(ModItems.THORN_ARROW);
        }
        if (type == FRACTURE_ARROW) {
            return new ItemStack(ModItems.FRACTURE_ARROW);
        }
        if (type == DARKNESS_ARROW) {
            return new ItemStack(ModItems.DARKNESS_ARROW);
        }
        if (type == BLINDNESS_ARROW) {
            return new ItemStack(ModItems.BLINDNESS_ARROW);
        }
        if (type == REDSTONE_ARROW) {
            return new ItemStack(ModItems.REDSTONE_ARROW);
        }
        if (type == NAUSEA_ARROW) {
            return new ItemStack(ModItems.NAUSEA_ARROW);
        }

        // Types outside the nine generic ones, such as HOOK_ARROW or SIEGE_ARROW, throw here
        // rather than falling back to a default item.
        throw new IllegalArgumentException("No generic special-arrow item for " + type);
    }

    /**
     * Calling this static method forces the class to initialize, which runs every registration
     * above; the log call itself registers nothing.
     */
    public static void initialize() {
        TheRenreNo.LOGGER.info("Registering entities for {}", TheRenreNo.MOD_ID);
    }
}

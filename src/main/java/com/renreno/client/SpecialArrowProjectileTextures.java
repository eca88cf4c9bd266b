/*
 * Maps each special arrow entity type to its own projectile texture under the mod namespace, and
 * falls back to the vanilla arrow texture for any type not listed. SpecialArrowRenderer looks the
 * texture up by entity type once per render-state extraction.
 */
package com.renreno.client;

import com.renreno.TheRenreNo;
import com.renreno.entity.ModEntities;

import java.util.Map;

import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.EntityType;

public final class SpecialArrowProjectileTextures {
    private static final Identifier VANILLA_ARROW = Identifier.withDefaultNamespace(
            "textures/entity/projectiles/arrow.png");
    private static final String PROJECTILE_TEXTURE_PATH = "textures/entity/projectiles/";

    /**
     * Map.ofEntries builds an immutable map and throws at class initialization if two entries
     * share a key, so each entity type may appear only once. Thirteen arrow types are covered
     * here.
     */
    private static final Map<EntityType<?>, Identifier> TEXTURES = Map.ofEntries(
            texture(ModEntities.IMPULSE_ARROW, "impulse_arrow"),
            texture(ModEntities.ANCHOR_ARROW, "anchor_arrow"),
            texture(ModEntities.SIEGE_ARROW, "siege_arrow"),
            texture(ModEntities.ECHO_ARROW, "echo_arrow"),
            texture(ModEntities.FIN_ARROW, "fin_arrow"),
            texture(ModEntities.THORN_ARROW, "thorn_arrow"),
            texture(ModEntities.FRACTURE_ARROW, "fracture_arrow"),
            texture(ModEntities.DARKNESS_ARROW, "darkness_arrow"),
            texture(ModEntities.BLINDNESS_ARROW, "blindness_arrow"),
            texture(ModEntities.FLEETING_LIGHT_ARROW, "fleeting_light_arrow"),
            texture(ModEntities.REDSTONE_ARROW, "redstone_arrow"),
            texture(ModEntities.RICOCHET_ARROW, "ricochet_arrow"),
            texture(ModEntities.NAUSEA_ARROW, "nausea_arrow"));

    private SpecialArrowProjectileTextures() {
    }

    public static Identifier forEntity(EntityType<?> entityType) {
        // Any unlisted entity type gets VANILLA_ARROW rather than null.
        return TEXTURES.getOrDefault(entityType, VANILLA_ARROW);
    }

    private static Map.Entry<EntityType<?>, Identifier> texture(EntityType<?> entityType, String name) {
        // For example, "impulse_arrow" yields
        // TheRenreNo.id("textures/entity/projectiles/impulse_arrow.png").
        return Map.entry(entityType, TheRenreNo.id(PROJECTILE_TEXTURE_PATH + name + ".png"));
    }
}

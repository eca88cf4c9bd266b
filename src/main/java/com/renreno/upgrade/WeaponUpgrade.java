/*
 * Lists the weapon upgrades, each with the string id used to look it up and the weapons it fits.
 * fromId turns stored ids back into entries and also maps some other ids onto current entries.
 */
package com.renreno.upgrade;

public enum WeaponUpgrade {
    PRECISION_FITTING("precision_fitting", WeaponType.BOW_OR_CROSSBOW),
    SWIFT_FITTING("swift_fitting", WeaponType.BOW_OR_CROSSBOW),
    MOBILITY_FITTING("mobility_fitting", WeaponType.BOW_OR_CROSSBOW),
    LINGERING_FITTING("lingering_fitting", WeaponType.BOW_OR_CROSSBOW),
    FOCUS_FITTING("focus_fitting", WeaponType.BOW_OR_CROSSBOW),
    TETHER_RIG("tether_rig", WeaponType.BOW_OR_CROSSBOW);

    private final String id;
    private final WeaponType weaponType;

    WeaponUpgrade(String id, WeaponType weaponType) {
        this.id = id;
        this.weaponType = weaponType;
    }

    public String id() {
        return this.id;
    }

    public WeaponType weaponType() {
        return this.weaponType;
    }

    /**
     * The alternate-name table is checked first, and several names can map to one entry, for
     * example three names to swift fitting. An unknown id returns null, so callers must handle
     * that case.
     */
    public static WeaponUpgrade fromId(String id) {
        WeaponUpgrade legacy = switch (id) {
            case "bone_sight" -> PRECISION_FITTING;
            case "gilded_latch", "frosted_fiber", "frostbound_string" -> SWIFT_FITTING;
            case "briar_binding" -> LINGERING_FITTING;
            case "spyglass" -> FOCUS_FITTING;
            case "raiders_stock" -> MOBILITY_FITTING;
            default -> null;
        };
        if (legacy != null) {
            return legacy;
        }

        for (WeaponUpgrade entry : values()) {
            if (entry.id.equals(id)) {
                return entry;
            }
        }

        return null;
    }
}

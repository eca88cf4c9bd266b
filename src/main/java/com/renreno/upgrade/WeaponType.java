/*
 * Which weapons an upgrade can be installed on, as checked by
 * WeaponUpgradeCompatibility.supportsWeapon.
 */
package com.renreno.upgrade;

public enum WeaponType {
    BOW,
    CROSSBOW,
    BOW_OR_CROSSBOW
}

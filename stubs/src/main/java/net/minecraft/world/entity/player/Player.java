// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.world.entity.player;

import java.util.OptionalInt;
import java.util.function.Predicate;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final String name;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private boolean spectator;
    public InventoryMenu inventoryMenu;
    public AbstractContainerMenu containerMenu;

    protected Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventoryMenu = new InventoryMenu(inventory, !level.isClientSide(), this);
        this.containerMenu = inventoryMenu;
    }
    public String getScoreboardName() {
        return name;
    }
    public Inventory getInventory() {
        return inventory;
    }
    public Abilities getAbilities() {
        return abilities;
    }
    /** Creative mode: instant build, flight and invulnerability. */
    public void setCreative(boolean creative) {
        abilities.instabuild = creative;
        abilities.mayfly = creative;
        abilities.invulnerable = creative;
    }
    public boolean isCreative() {
        return abilities.instabuild;
    }
    public boolean isSpectator() {
        return spectator;
    }
    public void setSpectator(boolean spectator) {
        this.spectator = spectator;
    }
    /** Sneaking: the use of a held item goes before the use of the block it is aimed at. */
    public boolean isSecondaryUseActive() {
        return isShiftKeyDown();
    }
    public boolean hasInfiniteMaterials() {
        return abilities.instabuild;
    }
    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelectedItem() : inventory.getItem(Inventory.SLOT_OFFHAND);
    }
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        inventory.setItem(hand == InteractionHand.MAIN_HAND ? inventory.getSelectedSlot() : Inventory.SLOT_OFFHAND, stack);
    }
    /** Opens a menu; only a server player can (see ServerPlayer). */
    public OptionalInt openMenu(MenuProvider provider) {
        return OptionalInt.empty();
    }
    public void closeContainer() {
        containerMenu = inventoryMenu;
    }
    /**
     * The ammunition a projectile weapon would fire: a supported projectile held in a hand, else the
     * first supported one in the inventory, else a plain arrow for a player with infinite materials.
     */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem weaponItem)) {
            return ItemStack.EMPTY;
        }
        ItemStack held = ProjectileWeaponItem.getHeldProjectile(this, weaponItem.getSupportedHeldProjectiles(weapon));
        if (!held.isEmpty()) {
            return held;
        }
        Predicate<ItemStack> supported = weaponItem.getAllSupportedProjectiles(weapon);
        for (int i = 0; i < inventory.getContainerSize(); i++) {
            ItemStack stack = inventory.getItem(i);
            if (supported.test(stack)) {
                return stack;
            }
        }
        return hasInfiniteMaterials() ? new ItemStack(Items.ARROW) : ItemStack.EMPTY;
    }
    public boolean isInvulnerableTo(ServerLevel level, DamageSource source) {
        return super.isInvulnerableTo(level, source) || abilities.invulnerable;
    }
    public boolean canBeHitByProjectile() {
        return super.canBeHitByProjectile() && !spectator;
    }
    public SoundSource getSoundSource() {
        return SoundSource.PLAYERS;
    }
    public void playSound(SoundEvent sound, float volume, float pitch) {
        level().playSound(this, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }
    /** Moves, then touches every entity within reach of its box (an arrow in the ground gets picked up). */
    public void aiStep() {
        super.aiStep();
        if (isAlive() && !spectator) {
            for (Entity entity : level().getEntities(this, getBoundingBox().inflate(1.0, 0.5, 1.0), e -> !e.isRemoved())) {
                entity.playerTouch(this);
            }
        }
    }
}

package com.renreno;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

/** A fresh server with one player, as the game runs it; the client can connect to that player. */
public final class TestWorld {
	public final MinecraftServer server = new MinecraftServer();
	public final ServerLevel level = server.overworld();
	public final ServerPlayer player = new ServerPlayer(server, level, "archer");

	public ServerPlayer addPlayer(String name) {
		return new ServerPlayer(server, level, name);
	}

	public LocalPlayer connectClient() {
		return new Minecraft().connect(player);
	}

	/** The player holds the weapon in the hand, uses it for the given ticks and lets go. */
	public void useAndRelease(ItemStack weapon, InteractionHand hand, int ticks) {
		player.setItemInHand(hand, weapon);
		weapon.use(level, player, hand);
		weapon.releaseUsing(level, player, weapon.getUseDuration(player) - ticks);
		player.stopUsingItem();
	}

	/** The stack with the enchantment added at the level. */
	public static ItemStack enchanted(ItemStack stack, ResourceKey<Enchantment> enchantment, int level) {
		EnchantmentHelper.updateEnchantments(stack, enchantments -> enchantments.set(Enchantments.REGISTRY.getOrThrow(enchantment), level));
		return stack;
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
		}
	}
}

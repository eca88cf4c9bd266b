package com.renreno;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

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

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			server.tickServer();
		}
	}
}

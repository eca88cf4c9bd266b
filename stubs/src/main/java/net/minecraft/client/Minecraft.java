// Stand-in for the host (Minecraft / Fabric).
package net.minecraft.client;

import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.level.LevelRenderEvents;
import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.SubmitNodeStorage;
import net.minecraft.client.renderer.state.LevelRenderState;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.phys.Vec3;

/** The client. Creating one makes it the instance; getInstance() makes one if none exists yet. */
public class Minecraft {
    private static Minecraft instance;
    public LocalPlayer player;
    public ClientLevel level;
    public Gui gui;
    public Options options = new Options();
    public Font font = new Font();
    public final MouseHandler mouseHandler;
    /** The GUI size (the scaled window). */
    public int guiWidth = 427;
    public int guiHeight = 240;

    public Minecraft() {
        instance = this;
        this.gui = new Gui(this);
        this.mouseHandler = new MouseHandler(this);
    }

    public static Minecraft getInstance() {
        return instance != null ? instance : new Minecraft();
    }

    public ClientPacketListener getConnection() {
        return player == null ? null : player.connection;
    }

    /** Runs the task on the client thread, which in the stand-in is the caller's: at once. */
    public void execute(Runnable task) {
        task.run();
    }

    /** Stand-in for joining a world: a client level and a local player connected to the server player, placed where it is. */
    public LocalPlayer connect(ServerPlayer serverPlayer) {
        level = new ClientLevel();
        player = new LocalPlayer(this, level, new ClientPacketListener(serverPlayer));
        player.setPos(serverPlayer.getX(), serverPlayer.getY(), serverPlayer.getZ());
        level.addFreshEntity(player);
        return player;
    }

    /** Leaving the world: closes the screen and drops the level, the player and the connection. */
    public void disconnect() {
        gui.setScreen(null);
        level = null;
        player = null;
    }

    /** One client tick: the open screen ticks. */
    public void tick() {
        if (gui.screen() != null) {
            gui.screen().tick();
        }
    }

    /** Draws one frame's GUI: the HUD (in a world), then the open screen at the mouse position. Returns what was drawn. */
    public GuiGraphicsExtractor renderGui(DeltaTracker deltaTracker) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(guiWidth, guiHeight);
        if (level != null) {
            gui.extractRenderState(graphics, deltaTracker);
        }
        if (gui.screen() != null) {
            gui.screen().extractRenderState(graphics, (int) mouseHandler.xpos(), (int) mouseHandler.ypos(), deltaTracker.getGameTimeDeltaPartialTick(false));
        }
        return graphics;
    }

    /** Renders the level seen from the camera position: fires LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES. Returns what was submitted. */
    public SubmitNodeStorage renderLevel(Vec3 cameraPos) {
        LevelRenderState state = new LevelRenderState();
        state.cameraRenderState.pos = cameraPos;
        SubmitNodeStorage storage = new SubmitNodeStorage();
        LevelRenderEvents.AFTER_TRANSLUCENT_FEATURES.invoker().afterTranslucentFeatures(LevelRenderContext.of(state, storage, new PoseStack()));
        return storage;
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): the client singleton: player, world, open screen, colour registries.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.FirstPersonRenderer;
import net.minecraft.client.renderer.RenderTypeBuffers;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.multiplayer.PlayerController;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.world.ClientWorld;

public class Minecraft {
    /**
     * Made when the class loads, so func_71410_x returns an instance with no player or world,
     * where the game sets it only as the client starts.
     */
    private static Minecraft instance = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public ClientWorld field_71441_e;
    /** Null until the client plays on a server. */
    public PlayerController field_71442_b;
    public final GameSettings field_71474_y = new GameSettings();
    public final FontRenderer field_71466_p = new FontRenderer();
    /** Draws block states; a test may put one in that records what is drawn. */
    public BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
    private final SoundHandler soundHandler = new SoundHandler();
    public Screen field_71462_r;
    public final ItemColors itemColors = new ItemColors();
    public int width = 480, height = 270;
    private final BlockColors blockColors = new BlockColors();
    private final TextureManager textureManager = new TextureManager();

    public final KeyboardListener field_195559_v = new KeyboardListener();
    private final RenderTypeBuffers renderTypeBuffers = new RenderTypeBuffers();
    private EntityRendererManager renderManager;
    private final FirstPersonRenderer firstPersonRenderer = new FirstPersonRenderer();

    /** The game stands still while a pausing screen is open. */
    public boolean func_147113_T() { return field_71462_r != null && field_71462_r.func_231177_au__(); }

    public EntityRendererManager func_175598_ae() {
        if (renderManager == null) renderManager = new EntityRendererManager();
        return renderManager;
    }

    public FirstPersonRenderer func_175597_ag() { return firstPersonRenderer; }

    public RenderTypeBuffers func_228019_au_() { return renderTypeBuffers; }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /**
     * The old screen gets no close call, and null stays null with no world, where the game opens
     * the title screen.
     */
    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }

    public SoundHandler func_147118_V() { return soundHandler; }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}

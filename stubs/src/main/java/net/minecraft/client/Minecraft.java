// Stand-in for Minecraft 1.16.5 (not the real code): the client singleton: player, world, open screen, colour registries.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.world.World;

public class Minecraft {
    private static Minecraft instance = new Minecraft();

    public ClientPlayerEntity field_71439_g;
    public World field_71441_e;
    public Screen field_71462_r;
    public final ItemColors itemColors = new ItemColors();
    public int width = 480, height = 270;
    private final BlockColors blockColors = new BlockColors();
    private final TextureManager textureManager = new TextureManager();

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_147108_a(Screen screen) {
        field_71462_r = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public BlockColors func_184125_al() {
        return blockColors;
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): hands renderers to tile entities; nothing to hold here.
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
}

// Stand-in for Minecraft 1.16.5 (not the real code): draws block states (drawing is a no-op here).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.block.BlockState;

public class BlockRendererDispatcher {
    /** Draws the state's model with the stack's current transform. */
    public void func_228791_a_(BlockState state, MatrixStack stack, IRenderTypeBuffer buffer, int light, int overlay) {}
}

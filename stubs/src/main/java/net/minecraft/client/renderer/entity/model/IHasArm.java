// Stand-in for Minecraft 1.16.5 (not the real code): a model with arms that items can be held in.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.util.HandSide;

public interface IHasArm {
    /** Moves the stack to the arm of that side. */
    void func_225599_a_(HandSide side, MatrixStack matrixStack);
}

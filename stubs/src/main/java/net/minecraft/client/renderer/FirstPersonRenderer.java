// Stand-in for Minecraft 1.16.5 (not the real code): draws items held by entities; drawing is a no-op, and each item
// drawn is kept in drawn with the transform it was drawn at (cleared by whoever reads it).
package net.minecraft.client.renderer;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.vector.Matrix4f;

public class FirstPersonRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public void func_228397_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        if (!stack.func_190926_b()) drawn.add(new Drawn(entity, stack, transformType, new Matrix4f(matrixStack.last().pose())));
    }

    public static final class Drawn {
        public final LivingEntity entity;
        public final ItemStack stack;
        public final ItemCameraTransforms.TransformType transformType;
        public final Matrix4f pose;

        Drawn(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, Matrix4f pose) {
            this.entity = entity;
            this.stack = stack;
            this.transformType = transformType;
            this.pose = pose;
        }
    }
}

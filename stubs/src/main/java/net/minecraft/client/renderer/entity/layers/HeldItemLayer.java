// Stand-in for Minecraft 1.16.5 (not the real code): draws the items in the hands at the arms of the model.
package net.minecraft.client.renderer.entity.layers;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.math.vector.Vector3f;

public class HeldItemLayer<T extends LivingEntity, M extends EntityModel<T> & IHasArm> extends LayerRenderer<T, M> {
    public HeldItemLayer(IEntityRenderer<T, M> renderer) { super(renderer); }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, T entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        boolean right = entity.func_184591_cq() == HandSide.RIGHT;
        ItemStack main = entity.func_184586_b(Hand.MAIN_HAND), off = entity.func_184586_b(Hand.OFF_HAND);
        ItemStack left = right ? off : main;
        ItemStack rightStack = right ? main : off;
        // Unlike Minecraft, a child model gets no half-size scaling here.
        func_229135_a_(entity, rightStack, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, HandSide.RIGHT, matrixStack, buffer, packedLight);
        func_229135_a_(entity, left, ItemCameraTransforms.TransformType.THIRD_PERSON_LEFT_HAND, HandSide.LEFT, matrixStack, buffer, packedLight);
    }

    /** The item at the arm of that side, pointing forward. */
    protected void func_229135_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide arm, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        if (stack.func_190926_b()) return;
        matrixStack.func_227860_a_();
        func_215332_c().func_225599_a_(arm, matrixStack);
        // Unlike Minecraft, no 180-degree turn about y and no (±1/16, 0.125, -0.625) offset follow
        // this turn before the item is drawn.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(-90.0F));
        Minecraft.func_71410_x().func_175597_ag().func_228397_a_(entity, stack, transformType, arm == HandSide.LEFT, matrixStack, buffer, packedLight);
        matrixStack.func_227865_b_();
    }
}

/*
 * Holds one quiver part and eight arrow parts. setupAnim shows or hides them from an arrow count,
 * and func_225598_a_ draws only the parts that are shown. The plain func_225597_a_ override passes
 * a count of 0, so a caller has to call setupAnim with the count to get arrows.
 */
package com.galsato.weaponmaster.renderer.quiver;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

/**
 * The quiver worn on the body, and the arrows in it. Set up with 0 arrows it shows the quiver;
 * with n arrows it shows the arrows only, one part for each up to the parts it has.
 */
public class QuiverWithArrowsModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelRenderer quiver;
    public final ModelRenderer[] arrows = new ModelRenderer[8];

    public QuiverWithArrowsModel(int textureWidth, int textureHeight) {
        quiver = new ModelRenderer(textureWidth, textureHeight, 0, 0);
        quiver.func_78793_a(0.0F, 0.0F, 2.0F);
        for (int i = 0; i < arrows.length; i++) {
            arrows[i] = new ModelRenderer(textureWidth, textureHeight, 16, 0);
            // The arrows form two rows of four: i = 5 gets offsets -0.5, -3, 2.5.
            arrows[i].func_78793_a(-1.5F + (i % 4), -3.0F, 1.5F + (i / 4));
        }
    }

    public void setupAnim(int arrowCount, T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // The quiver part is shown only for a count of 0; any other count, negative ones included,
        // hides it.
        quiver.field_78806_j = arrowCount == 0;
        for (int i = 0; i < arrows.length; i++) {
            // A count of 3 shows arrows 0 to 2, any count above 8 shows all eight, and a count of
            // 0 or less shows none.
            arrows[i].field_78806_j = i < arrowCount;
        }
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        setupAnim(0, entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch);
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (quiver.field_78806_j) {
            quiver.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay);
        }
        for (ModelRenderer arrow : arrows) {
            if (arrow.field_78806_j) {
                arrow.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay);
            }
        }
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a two-legged body with head, body, arms and legs;
// setupAnim poses each arm from its arm pose (an arm holding an item is raised forward).
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.util.HandSide;

public class BipedModel<T extends LivingEntity> extends AgeableModel<T> implements IHasArm {
    public ModelRenderer field_78116_c = part(0.0F, 0.0F);
    public ModelRenderer field_78115_e = part(0.0F, 0.0F);
    public ModelRenderer field_178723_h = part(-5.0F, 2.0F);
    public ModelRenderer field_178724_i = part(5.0F, 2.0F);
    public ModelRenderer field_178721_j = part(-1.9F, 12.0F);
    public ModelRenderer field_178722_k = part(1.9F, 12.0F);
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;

    public BipedModel(float modelSize) {
    }

    private static ModelRenderer part(float x, float y) {
        ModelRenderer part = new ModelRenderer(64, 64, 0, 0);
        part.func_78793_a(x, y, 0.0F);
        return part;
    }

    public ModelRenderer func_205072_a() { return field_78116_c; }

    /** The arms hang down, then each takes its pose. */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        for (ModelRenderer arm : new ModelRenderer[] {field_178723_h, field_178724_i}) {
            arm.field_78795_f = 0.0F;
            arm.field_78796_g = 0.0F;
            arm.field_78808_h = 0.0F;
        }
        func_241654_b_(entity);
        func_241655_c_(entity);
    }

    /** Right arm. */
    protected void func_241654_b_(T entity) { pose(field_178723_h, field_187076_m); }

    /** Left arm. */
    protected void func_241655_c_(T entity) { pose(field_178724_i, field_187075_l); }

    private static void pose(ModelRenderer arm, ArmPose pose) {
        if (pose == ArmPose.ITEM) arm.field_78795_f = -(float) Math.PI / 10.0F;
    }

    @Override
    public void func_225599_a_(HandSide side, MatrixStack matrixStack) {
        (side == HandSide.LEFT ? field_178724_i : field_178723_h).func_228307_a_(matrixStack);
    }

    public enum ArmPose {
        EMPTY, ITEM
    }
}

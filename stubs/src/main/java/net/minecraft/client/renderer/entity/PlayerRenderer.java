// Stand-in for Minecraft 1.16.5 (not the real code): draws a player; an arm holding an item takes the ITEM pose.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Hand;
import net.minecraft.util.HandSide;
import net.minecraft.util.ResourceLocation;

public class PlayerRenderer extends LivingRenderer<PlayerEntity, BipedModel<PlayerEntity>> {
    public PlayerRenderer(EntityRendererManager manager, boolean slim) {
        // Unlike Minecraft, the slim flag is ignored and only the held-item layer is added, on a
        // plain biped model rather than a player model.
        super(manager, new BipedModel<>(0.0F), 0.5F);
        func_177094_a(new HeldItemLayer<>(this));
    }

    @Override
    public void func_225623_a_(PlayerEntity entity, float entityYaw, float partialTicks, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight) {
        BipedModel.ArmPose main = entity.func_184586_b(Hand.MAIN_HAND).func_190926_b() ? BipedModel.ArmPose.EMPTY : BipedModel.ArmPose.ITEM;
        BipedModel.ArmPose off = entity.func_184586_b(Hand.OFF_HAND).func_190926_b() ? BipedModel.ArmPose.EMPTY : BipedModel.ArmPose.ITEM;
        boolean right = entity.func_184591_cq() == HandSide.RIGHT;
        field_77045_g.field_187076_m = right ? main : off;
        field_77045_g.field_187075_l = right ? off : main;
        super.func_225623_a_(entity, entityYaw, partialTicks, matrixStack, buffer, packedLight);
    }

    @Override
    public ResourceLocation func_110775_a(PlayerEntity entity) { return new ResourceLocation("textures/entity/steve.png"); }
}

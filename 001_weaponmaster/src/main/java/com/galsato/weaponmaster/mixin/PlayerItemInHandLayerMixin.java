/*
 * Stops HeldItemLayer from drawing a player's held item on an arm by cancelling renderArmWithItem
 * at its head. The arm counts as the main hand when it equals the HandSide from func_184591_cq,
 * and as the off hand otherwise. Each case needs its hit counter to have reached hideTick and its
 * toggleSlots flag, 11 or 12, to equal 1.
 */
package com.galsato.weaponmaster.mixin;

import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;
import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.layers.HeldItemLayer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.IHasArm;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(HeldItemLayer.class)
public abstract class PlayerItemInHandLayerMixin<T extends LivingEntity, M extends EntityModel<T> & IHasArm> extends LayerRenderer<T, M> {
    public PlayerItemInHandLayerMixin(IEntityRenderer<T, M> renderer) {
        super(renderer);
    }


    @Inject(
            at = @At(value = "HEAD"),
            method = {"renderArmWithItem"},
            cancellable = true
    )
    public void renderArmWithItem(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transformType, HandSide arm, MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, CallbackInfo ci) {

        if(entity instanceof PlayerEntity){
            // WMPlayerMixin adds IPlayerData to PlayerEntity, which is why this cast sits behind
            // the instanceof check.
            PlayerData data = ((IPlayerData)entity).getPlayerData();
            //MAIN HAND
            if(entity.func_184591_cq() == arm&&data.lastMainhandHit >= data.hideTick&&data.toggleSlots[11]==1){

                if(ci.isCancellable()){
                    ci.cancel();
                }
            }else
            // OFF HAND
            if(entity.func_184591_cq()!=arm &&data.lastOffhandHit >= data.hideTick&&data.toggleSlots[12]==1) {

                if(ci.isCancellable())
                ci.cancel();
            }
        }
    }
}

/*
 * Skips BipedModel's arm posing for a player whose arm pose is ITEM once that hand's item is due
 * to be hidden. Injectors run at the head of poseLeftArm and poseRightArm and read the player's
 * PlayerData through the IPlayerData cast. Each compares the last main- or off-hand hit counter
 * against hideTick and checks a toggle flag. When both hold, it zeroes field_78796_g on that arm's
 * ModelRenderer and cancels the original method. Whether an arm counts as main or off hand depends
 * on the HandSide that func_184591_cq returns.
 */
package com.galsato.weaponmaster.mixin;

import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import net.minecraft.client.renderer.entity.model.AgeableModel;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.HandSide;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(BipedModel.class)
public abstract class HumanoidModelMixin<T extends LivingEntity> extends AgeableModel<T> {

    @Shadow public BipedModel.ArmPose field_187075_l;

    @Shadow public BipedModel.ArmPose field_187076_m;
    @Shadow
    public ModelRenderer field_178723_h;

    @Shadow
    public ModelRenderer field_178724_i;


    @Inject(
            at = @At(value = "HEAD"),
            method = {"poseLeftArm"},
            cancellable = true
    )
    public void poseLeftArm(T entity, CallbackInfo ci) {
        if(entity instanceof PlayerEntity){
            //LEFT MAIN HAND
            if(field_187075_l == BipedModel.ArmPose.ITEM){
                PlayerData data = ((IPlayerData)entity).getPlayerData();
                // Index 11 is the same index CommonConfig uses for its main_hand toggle. With
                // hideTick at 200, a counter of 200 passes and 199 falls through to the off-hand
                // test.
                if(entity.func_184591_cq() == HandSide.LEFT &&data.lastMainhandHit >= data.hideTick&&data.toggleSlots[11]==1) {
                    this.field_178724_i.field_78796_g = 0.0F;
                    // Cancelling at HEAD skips the whole original method, so nothing in it runs
                    // after the rotation is zeroed.
                    if(ci.isCancellable())
                    ci.cancel();
                }else
                //LEFT OFF HAND
                if(entity.func_184591_cq() == HandSide.RIGHT &&data.lastOffhandHit >= data.hideTick&&data.toggleSlots[12]==1) {
                    this.field_178724_i.field_78796_g = 0.0F;
                    if(ci.isCancellable())
                    ci.cancel();
                }
            }
        }
    }

    @Inject(
            at = @At(value = "HEAD"),
            method = {"poseRightArm"},
            cancellable = true
    )
    public void poseRightArm(T entity, CallbackInfo ci) {

        if(entity instanceof PlayerEntity){

            //RIGHT MAIN HAND
            if(field_187076_m == BipedModel.ArmPose.ITEM){
                PlayerData data = ((IPlayerData)entity).getPlayerData();
                if(entity.func_184591_cq() == HandSide.RIGHT &&data.lastMainhandHit >= data.hideTick&&data.toggleSlots[11]==1) {
                    this.field_178723_h.field_78796_g = 0.0F;
                    if(ci.isCancellable())
                        ci.cancel();
                }else
                // RIGHT OFF HAND
                if(entity.func_184591_cq() == HandSide.LEFT &&data.lastOffhandHit >= data.hideTick&&data.toggleSlots[12]==1) {
                    this.field_178723_h.field_78796_g = 0.0F;
                    if(ci.isCancellable())
                        ci.cancel();
                }
            }
        }
    }


}

/*
 * Adds a PlayerData instance to every PlayerEntity and exposes it through IPlayerData, which the
 * rendering mixins cast to. After each vanilla tick returns, the injected hook passes the player
 * to PlayerData.tick.
 */
package com.galsato.weaponmaster.mixin;

import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(PlayerEntity.class)
public abstract class WMPlayerMixin extends LivingEntity implements IPlayerData {

    public PlayerData playerData = new PlayerData();

    public WMPlayerMixin(EntityType<? extends LivingEntity> type, World worldIn) {
        super(type, worldIn);
    }

    @Inject(
            at = @At("RETURN"),
            method = {"tick"},
            cancellable = true
    )
    public void tick(CallbackInfo ci) {
        ((IPlayerData)getPlayer()).getPlayerData().tick(getPlayer());
    }

    /**
     * The cast goes through Object because the compiler sees this class as a LivingEntity
     * subclass, not as the PlayerEntity it is merged into.
     */
    public PlayerEntity getPlayer(){return (PlayerEntity) (Object)this;}

    @Override
    public PlayerData getPlayerData() {
        return playerData;
    }

    @Override
    public void setPlayerData(PlayerData newdata) {
        // Replaces the instance outright; code holding the old PlayerData keeps seeing the old
        // values.
        playerData = newdata;
    }
}

/*
 * Client-only mod-bus setup that registers the mod's key bindings and attaches a HumanoidItemLayer
 * to both the slim and the default player renderer, with the layer step queued to run after the
 * parallel setup phase.
 */
package com.galsato.weaponmaster.setup.events_on_client;

import com.galsato.weaponmaster.itemlayers.HumanoidItemLayer;
import com.galsato.weaponmaster.setup.KeyHandler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.PlayerRenderer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "weaponmaster_ydm", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientOnlyModSetup {


    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        KeyHandler.register();
        // enqueueWork runs addLayers on the main thread after parallel setup instead of on the
        // setup worker thread.
        event.enqueueWork(() -> addLayers());
    }


    // adds the item layer to both the slim and the default player renderer
    public static void addLayers() {
        // Each layer is built with the renderer it is added to, so the slim and default models
        // each get their own instance.
        PlayerRenderer rend2 = Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("slim");
        Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("slim").func_177094_a(new HumanoidItemLayer<>((IEntityRenderer)rend2));
        PlayerRenderer rend = Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default");
        Minecraft.func_71410_x().func_175598_ae().getSkinMap().get("default").func_177094_a(new HumanoidItemLayer<>((IEntityRenderer)rend));
    }




}

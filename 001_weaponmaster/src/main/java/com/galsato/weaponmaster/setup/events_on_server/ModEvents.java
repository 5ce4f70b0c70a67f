/*
 * Mod-bus handlers that register the network messages during common setup and bake the common
 * config whenever a config event arrives for its spec.
 */
package com.galsato.weaponmaster.setup.events_on_server;

import com.galsato.weaponmaster.setup.configs.ConfigHelper;
import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.networking.Networking;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

@Mod.EventBusSubscriber(modid = "weaponmaster_ydm",  bus = Mod.EventBusSubscriber.Bus.MOD)
public class ModEvents {

    @SubscribeEvent
     public static void init(FMLCommonSetupEvent e){
        // Common setup runs on both client and server, so both sides register the same messages.
        Networking.registerMessages();
    }


    @SubscribeEvent
    public static void onModConfigEvent(final ModConfig.ModConfigEvent configEvent) {
        // Config events arrive for every config the mod registers; only those whose spec is the
        // common one are passed to bakeCommon.
        if (configEvent.getConfig().getSpec() == ConfigHolder.COMMON_SPEC){
            ConfigHelper.bakeCommon(configEvent.getConfig());
        }
    }


}

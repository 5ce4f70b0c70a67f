/*
 * Assigns client render layers to blocks during client setup. The plain candle jar and each of the
 * sixteen dyed candle jars get the translucent layer. The electric lantern and the rectangle wall
 * light get the cutout layer. Each block is looked up by name in HomeMakersEssentials.BLOCKS, so
 * these names must match the registered ones exactly.
 */
package dev.sam.home_makers_essentials.event;

import dev.garvafen.ihatecores.registration.events.StartupEventHandler;
import dev.sam.home_makers_essentials.HomeMakersEssentials;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModClientEvents implements StartupEventHandler {
  /**
   * Every name must exist in BLOCKS.
   */
  @SubscribeEvent
  public static void clientSetup(final FMLClientSetupEvent e) {
    // Translucent rendering #################
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("candle_jar"), RenderType.func_228645_f_());
    // The dyed jars follow the sixteen dye colours in their usual order, matching the wax items. A
    // new colour needs its own line here, or it renders with the default layer.
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("white_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("orange_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("magenta_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("light_blue_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("yellow_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("lime_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("pink_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("gray_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("light_gray_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("cyan_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("purple_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("blue_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("brown_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("green_candle_jar"), RenderType.func_228645_f_());
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("red_candle_jar"), RenderType.func_228645_f_());
    // This ends the translucent group. Blocks whose textures are partly see-through need this
    // layer to blend with what lies behind them.
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("black_candle_jar"), RenderType.func_228645_f_());
    // Cutout rendering
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("electric_lantern"), RenderType.func_228643_e_());
    // Cutout suits textures that have fully clear pixels but no partial transparency; the wall
    // light shares this layer with the electric lantern.
    RenderTypeLookup.setRenderLayer(HomeMakersEssentials.BLOCKS.get("rectangle_wall_light"), RenderType.func_228643_e_());
  }
}

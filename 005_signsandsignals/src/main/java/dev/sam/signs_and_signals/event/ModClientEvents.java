/*
 * Gives each of the mod's blocks a client render layer by looking the block up by name in
 * SignsAndSignals.BLOCKS when the client setup event fires. Every call passes the same render
 * type, RenderType.func_228643_e_(), so the groups below differ only in which blocks they name.
 * The handler reads the blocks by their string keys, so those blocks must already be in BLOCKS by
 * the time setup runs.
 */
package dev.sam.signs_and_signals.event;

import dev.garvafen.ihatecores.registration.events.StartupEventHandler;
import dev.sam.signs_and_signals.SignsAndSignals;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Has no fields or instance state. All the work happens in the static handler below, so no
 * instance is needed for it to run.
 */
public class ModClientEvents implements StartupEventHandler {

    /**
     * Runs during mod loading through FMLClientSetupEvent, which fires only on the physical
     * client, so this render-layer code never runs on a dedicated server. Each string must exactly
     * match the key the block was stored under in BLOCKS, so renaming a block means changing its
     * string here too. A block that is not named here keeps whatever layer RenderTypeLookup gives
     * it by default.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent e) {
        //sign workbench
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("sign_workbench"), RenderType.func_228643_e_());

        // signs
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("iron_post"), RenderType.func_228643_e_());
        // Every wood type has its own sign post entry. A new wood variant added to BLOCKS needs
        // its own line in this run, because nothing here derives one name from another.
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("oak_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("spruce_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("birch_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("jungle_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("acacia_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("dark_oak_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("crimson_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("warped_sign_post"), RenderType.func_228643_e_());
        // The iron and steel posts are grouped with the wooden ones and get the same render type,
        // so all sign posts share one render layer whatever their material.
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("iron_sign_post"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_sign_post"), RenderType.func_228643_e_());

        // signals
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_base"), RenderType.func_228643_e_());

        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_signal_base"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_crossing_base"), RenderType.func_228643_e_());
        // From steel_post_crossing_lights onward, each steel_post_ name has a bare counterpart in
        // the last group of this method. The two lists must be kept in step by hand when a signal
        // variant is added or renamed.
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_crossing_lights"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_us_position_signal"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_us_3_position_signal_no_approach"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_us_3_position_signal_no_restricting"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_us_color_position_signal"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_us_color_3_position_signal_no_approach"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("steel_post_us_color_3_position_signal_no_restricting"), RenderType.func_228643_e_());

        // signs
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("mc_creeper_crossing_sign"), RenderType.func_228643_e_());
        // Each sign is its own entry. A sign added to BLOCKS is drawn on the default layer until a
        // line with its exact key is added here.
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("mc_fm_flamingo_crossing_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_stop_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_wolf_crossing_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_road_work_ahead_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_road_work_flagger_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_flagger_slow_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("private_property_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_rr_crossing_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_private_rr_crossing_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_railroad_spring_switch_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_railroad_stop_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_railroad_derail_sign"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_hi_stop_sign"), RenderType.func_228643_e_());

        // This last group repeats the steel_post_ signal names without the prefix. It then adds
        // the dwarf signals, which come in _r and _l pairs with one line for each side.
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("crossing_lights"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_position_signal"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_3_position_signal_no_approach"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_3_position_signal_no_restricting"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_color_position_signal"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_color_3_position_signal_no_approach"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_color_3_position_signal_no_restricting"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_prr_dwarf_position_signal_r"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_prr_dwarf_position_signal_l"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_prr_dwarf_3_position_signal_r"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_prr_dwarf_3_position_signal_l"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_prr_dwarf_2_position_signal_r"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("us_prr_dwarf_2_position_signal_l"), RenderType.func_228643_e_());
        // The switch stand is the final entry. Its key begins with a digit, which makes no
        // difference to a string lookup, but it must still match the registered name exactly.
        RenderTypeLookup.setRenderLayer(SignsAndSignals.BLOCKS.get("51a_switch_stand_derail"), RenderType.func_228643_e_());
    }
}

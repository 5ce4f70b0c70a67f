/*
 * Client-side startup handlers for render layers and tinting. Setup puts seven blocks on one
 * shared render type. The color hooks give rubber leaves a biome foliage tint and give nine tool
 * items a tint from their stored dye color. The item handler reads from the block colors it is
 * handed, so the leaf item's tint depends on the rubber leaves block color registered by
 * blockColor.
 */
package dev.sam.keys_and_leds_core.event;

import dev.garvafen.ihatecores.registration.events.StartupEventHandler;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.item.interfaces.IDyeableToolItem;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.RenderTypeLookup;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.item.BlockItem;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.FoliageColors;
import net.minecraft.world.biome.BiomeColors;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

public class ModClientEvents implements StartupEventHandler {

    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent e) {
        // Render layers are set per block, so each block is listed on its own line even though all
        // seven use the same render type.
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("metal_table"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("rubber_sapling"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("potted_rubber_sapling"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("rubber_door"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("rubber_trapdoor"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("smart_redstone_torch"), RenderType.func_228643_e_());
        RenderTypeLookup.setRenderLayer(KeysAndLedsCore.BLOCKS.get("smart_redstone_wall_torch"), RenderType.func_228643_e_());
    }

    @SubscribeEvent
    public static void blockColor(ColorHandlerEvent.Block color) {
        // With a world reader and position, the tint is the biome foliage color at that spot. When
        // either is null, as in the item color call below, it falls back to a fixed foliage color.
        color.getBlockColors().func_186722_a((state, renderer, pos, i) -> renderer != null && pos != null
                ? BiomeColors.func_228361_b_(renderer, pos) : FoliageColors.func_77468_c(), KeysAndLedsCore.BLOCKS.get("rubber_leaves").getBlock());

    }
    @SubscribeEvent
    public static void itemColor(ColorHandlerEvent.Item color) {
        // Captured once so the item color lambda can ask the block colors for the leaves' tint.
        BlockColors blockColor = color.getBlockColors();
        color.getItemColors().func_199877_a((stack, i) -> {
            // Assumes the stack's item is a BlockItem, which holds for the rubber leaves item this
            // lambda is registered for, and takes that block's default state.
            BlockState state = ((BlockItem) stack.func_77973_b()).func_179223_d().func_176223_P();
            // Passing a null world and position makes the leaves callback above take its fallback
            // branch, so the item shows the fixed foliage color rather than a biome one.
            return blockColor.func_228054_a_(state, null, null, i);
        }, (IItemProvider) KeysAndLedsCore.BLOCKS.get("rubber_leaves"));
        color.getItemColors().func_199877_a((stack, i) -> {
            // Only tint layer 0 takes the dye color. Higher layers return -1, which means no tint,
            // so layer 1, for example, keeps its texture colors.
            if (i > 0) return -1;
            // Casts to IDyeableToolItem, so every item registered in this call must implement it.
            return ((IDyeableToolItem) stack.func_77973_b()).getColor(stack);
        }, (IItemProvider) KeysAndLedsCore.ITEMS.get("wooden_hammer"), (IItemProvider) KeysAndLedsCore.ITEMS.get("stone_hammer"), (IItemProvider) KeysAndLedsCore.ITEMS.get("golden_hammer"), (IItemProvider) KeysAndLedsCore.ITEMS.get("iron_hammer"), (IItemProvider) KeysAndLedsCore.ITEMS.get("diamond_hammer"), (IItemProvider) KeysAndLedsCore.ITEMS.get("netherite_hammer"), (IItemProvider) KeysAndLedsCore.ITEMS.get("screwdriver"), (IItemProvider) KeysAndLedsCore.ITEMS.get("tin_snips"), (IItemProvider) KeysAndLedsCore.ITEMS.get("wrench"));
    }

}

/*
 * Builds the mod's shelf, candle and light blocks and hands each one to a BlockMap under its
 * registry name, usually paired with item properties, in a single pass of create. The shared
 * property suppliers are evaluated anew for every block, so each block gets its own freshly built
 * properties, and an extra call chained onto one of them (as for the electric lanterns) affects
 * only that block. Whether the worlds_garden wood variants are put at all depends on one ModList
 * check made at the start. Light-emitting blocks take their level from litBlockEmission, which
 * maps a boolean block-state property to one of two fixed levels.
 */
package dev.sam.home_makers_essentials.block;

import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.sam.home_makers_essentials.HomeMakersEssentials;
import dev.sam.home_makers_essentials.item.ModItemGroup;
import dev.sam.keys_and_leds_core.util.SafeBlockState;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.ModList;

/**
 * Under these annotations, parameters and return values in this class are treated as non-null by
 * default, so create expects a real BlockMap.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBlocks {
    /**
     * Puts blocks into the given map in source order. The order matters because the wall lantern
     * near the end looks up the plain lantern by name, so that lantern must already have been put.
     */
    public static void create(BlockMap blocks)
    {
        // Checked once here and reused by every conditional group below, so the set of names put
        // is fixed for the run. Without worlds_garden loaded, the fluffla, frost, maple,
        // lush_cactus and redwood variants are never put, while rubber is put either way.
        final boolean worlds_garden = ModList.get().isLoaded("worlds_garden");
        // A supplier rather than a shared instance: each get() returns a new Item.Properties
        // already given ModItemGroup.MOD_HOME_FURNITURE, so every block's item is configured from
        // its own object.
        final Supplier<Item.Properties> baseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_HOME_FURNITURE);
        // Settings for the overworld woods, used with the Burnable shelf classes: the floats 2.0
        // and 3.0 and the axe as harvest tool. The chain is rebuilt on every get() because
        // AbstractBlock.Properties is a mutable builder, and a shared instance would carry changes
        // from one block to the next.
        final Supplier<AbstractBlock.Properties> woodBlock = () -> AbstractBlock.Properties.func_200945_a(Material.field_151575_d).func_200948_a(2.0F, 3.0F).harvestTool(ToolType.AXE).func_200947_a(SoundType.field_185848_a);
        // Same chain as woodBlock except for the Material it starts from. It is used only for the
        // crimson and warped shelves, which pair it with the non-Burnable ShelfBlock and
        // FullShelfBlock classes.
        final Supplier<AbstractBlock.Properties> netherWoodBlock = () -> AbstractBlock.Properties.func_200945_a(Material.field_237214_y_).func_200948_a(2.0F, 3.0F).harvestTool(ToolType.AXE).func_200947_a(SoundType.field_185848_a);
        // Filled candle jars emit through litBlockEmission(6, 0): a state whose boolean property
        // is true gives 6, otherwise 0. The trailing no-argument call is applied to every jar
        // built from this supplier.
        final Supplier<AbstractBlock.Properties> candleJar = () -> AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_235838_a_(litBlockEmission(6, 0)).func_200943_b(0.3F).func_200947_a(SoundType.field_185853_f).func_226896_b_();
        // Differs from candleJar only in the Material and SoundType fields it passes; the emission
        // pair is the same 6 and 0.
        final Supplier<AbstractBlock.Properties> candle = () -> AbstractBlock.Properties.func_200945_a(Material.field_151594_q).func_235838_a_(litBlockEmission(6, 0)).func_200943_b(0.3F).func_200947_a(SoundType.field_211383_n).func_226896_b_();
        // Powered lights use litBlockEmission(15, 0), so a state with the property true yields 15,
        // and false or missing yields 0. The float 3.5 and the pickaxe harvest tool match the
        // inline chains for night_detector and mailbox, which leave out the emission function.
        final Supplier<AbstractBlock.Properties> genericLight = () -> AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_235838_a_(litBlockEmission(15, 0)).func_200943_b(3.5F).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_222475_v);

        // Shelves
        blocks.put("oak_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("spruce_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("birch_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("jungle_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("acacia_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("dark_oak_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        // Crimson and warped get netherWoodBlock and the plain ShelfBlock instead of the Burnable
        // class. The same split repeats in every shelf and full-shelf group below.
        blocks.put("crimson_stem_shelf", new ShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("warped_stem_shelf", new ShelfBlock(netherWoodBlock.get()), baseItem.get());
        // Rubber sits outside the worlds_garden check, so it is put whether or not that mod is
        // present.
        blocks.put("rubber_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        // The five names in this block exist only when the flag read at the top of create is true.
        if (worlds_garden)
        {
            blocks.put("fluffla_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("frost_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("maple_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            // Only the unstripped lush cactus log shelf uses LushCactusShelfBlock. Its stripped
            // and plank counterparts below use BurnableShelfBlock like the other woods.
            blocks.put("lush_cactus_log_shelf", new LushCactusShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("redwood_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        }
        // The stripped variants mirror the log list above name for name, with a stripped_ prefix
        // and the same classes apart from lush cactus. Keep the lists in step when adding a wood.
        blocks.put("stripped_oak_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_spruce_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_birch_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_jungle_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_acacia_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_dark_oak_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_crimson_stem_shelf", new ShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("stripped_warped_stem_shelf", new ShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("stripped_rubber_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        if (worlds_garden)
        {
            blocks.put("stripped_fluffla_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_frost_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_maple_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_lush_cactus_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_redwood_log_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        }
        // Plank-style shelves drop the log or stem part of the name, giving crimson_shelf rather
        // than crimson_stem_shelf, so this list is not just a prefix variant of the two above.
        blocks.put("oak_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("spruce_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("birch_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("jungle_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("acacia_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("dark_oak_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("crimson_shelf", new ShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("warped_shelf", new ShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("rubber_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        if (worlds_garden)
        {
            blocks.put("fluffla_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("frost_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("maple_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("lush_cactus_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("redwood_shelf", new BurnableShelfBlock(woodBlock.get()), baseItem.get());
        }

        // Full shelves
        blocks.put("oak_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        // Full shelves repeat the three shelf lists with a _full_shelf suffix and the
        // FullShelfBlock family, keeping the same nether-wood and lush cactus exceptions.
        blocks.put("spruce_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("birch_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("jungle_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("acacia_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("dark_oak_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("crimson_stem_full_shelf", new FullShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("warped_stem_full_shelf", new FullShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("rubber_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        if (worlds_garden)
        {
            blocks.put("fluffla_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("frost_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("maple_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            // As with the shelves, only this unstripped lush cactus log entry takes the LushCactus
            // class; the stripped and plank full shelves below use BurnableFullShelfBlock.
            blocks.put("lush_cactus_log_full_shelf", new LushCactusFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("redwood_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        }
        blocks.put("stripped_oak_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_spruce_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_birch_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_jungle_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_acacia_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_dark_oak_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("stripped_crimson_stem_full_shelf", new FullShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("stripped_warped_stem_full_shelf", new FullShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("stripped_rubber_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        if (worlds_garden)
        {
            blocks.put("stripped_fluffla_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_frost_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_maple_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_lush_cactus_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("stripped_redwood_log_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        }
        blocks.put("oak_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("spruce_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("birch_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("jungle_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("acacia_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("dark_oak_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        blocks.put("crimson_full_shelf", new FullShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("warped_full_shelf", new FullShelfBlock(netherWoodBlock.get()), baseItem.get());
        blocks.put("rubber_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        if (worlds_garden)
        {
            blocks.put("fluffla_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("frost_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("maple_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("lush_cactus_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
            blocks.put("redwood_full_shelf", new BurnableFullShelfBlock(woodBlock.get()), baseItem.get());
        }

        // Candle jars
        //noinspection OverrideOnly
        blocks.put("candle_jar", new CandleJarBlock(AbstractBlock.Properties.func_200945_a(Material.field_151592_s).func_200943_b(0.3F).func_200947_a(SoundType.field_185853_f).func_226896_b_()), baseItem.get());
        // The empty candle_jar above builds its properties inline without litBlockEmission, so its
        // properties carry no emission function. Each coloured jar here takes candleJar and its 6
        // and 0 pair instead.
        blocks.put("white_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("orange_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("magenta_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("light_blue_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("yellow_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("lime_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("pink_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("gray_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("light_gray_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("cyan_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("purple_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("blue_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("brown_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("green_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("red_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());
        blocks.put("black_candle_jar", new FilledCandleJarBlock(candleJar.get()), baseItem.get());

        // Large Candles
        blocks.put("white_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        // Large candles use the candle supplier, one block for each of the sixteen colour names,
        // listed in the same order as the jars.
        blocks.put("orange_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("magenta_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("light_blue_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("yellow_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("lime_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("pink_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("gray_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("light_gray_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("cyan_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("purple_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("blue_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("brown_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("green_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("red_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());
        blocks.put("black_large_candle", new LargeCandleBlock(candle.get()), baseItem.get());

        // Light Sources
        blocks.put("night_detector", new NightDetectorBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(3.5F).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_222475_v)), baseItem.get());
        // The night detector above uses the genericLight chain minus the emission function, while
        // the recessed lights here take genericLight with its 15 and 0 pair.
        blocks.put("recessed_light", new RecessedLightBlock(genericLight.get()), baseItem.get());
        blocks.put("small_recessed_light", new SmallRecessedLightBlock(genericLight.get()), baseItem.get());
        // The extra no-argument call is applied to a freshly supplied Properties, so it does not
        // reach the other genericLight blocks. This put and the next one pass no item properties,
        // unlike the rest of create.
        blocks.put("electric_lantern", new ElectricLanternBlock(genericLight.get().func_226896_b_()));
        // The trailing call receives the block registered as electric_lantern, fetched by name
        // from HomeMakersEssentials.BLOCKS. This line therefore depends on the previous put and
        // must stay after it.
        blocks.put("electric_lantern_wall_mount", new ElectricWallLanternBlock(genericLight.get().func_226896_b_().func_222379_b(HomeMakersEssentials.BLOCKS.get("electric_lantern"))));
        blocks.put("rectangle_wall_light", new RectangleWallLightBlock(genericLight.get()), baseItem.get());
        blocks.put("cube_light", new CubeLightBlock(genericLight.get()), baseItem.get());
        blocks.put("path_light", new PathLightBlock(genericLight.get()), baseItem.get());
        // The mailbox reuses the inline chain of night_detector rather than genericLight, so its
        // properties carry no emission function.
        blocks.put("mailbox", new MailboxBlock(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200943_b(3.5F).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_222475_v)), baseItem.get());
    }

    /**
     * Returns lightLevel depending on the blocks state
     * @param lit Light level when lit is true
     * @param unlit Light level when lit is false
     */
    private static ToIntFunction<BlockState> litBlockEmission(int lit, int unlit)
    {
        // SafeBlockState wraps the state so that reading the property yields an optional value,
        // and orElse(false) makes a state without that property count as unlit. Example with
        // litBlockEmission(6, 0): property true gives 6, false gives 0, absent gives 0. The lit
        // and unlit values are captured once, and the lambda runs for each state it is given.
        return state -> SafeBlockState.of(state).getValue(BlockStateProperties.field_208190_q).orElse(false) ? lit : unlit;
    }
}

/*
 * Builds every block of this group and registers each one, together with its item, into the
 * BlockMap the caller passes in. create defines one item-properties factory and three
 * block-properties factories. It then calls blocks.put once per name, pairing a new block instance
 * with fresh properties from the matching factory. All three block factories attach the same light
 * function from litBlockEmission, so each registered block is given 15 while its field_208190_q
 * value is true and 0 otherwise. The LED and cage-light groups each pair one rgb entry, built from
 * a signal-driven class, with fifteen colour entries built from another class.
 */
package dev.sam.industrial_decor.block;

import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.sam.industrial_decor.item.ModItemGroup;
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

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModBlocks {

	/**
	 * Only adds entries and returns nothing. It puts seventy names in total: three sets of sixteen
	 * LED blocks, sixteen cage lights and six fluorescent lights.
	 */
	public static void create(BlockMap blocks) {
		// This is a Supplier rather than one shared value because each get() builds a new
		// Item.Properties, so no two items share the same mutable builder. Every item passes
		// ModItemGroup.MOD_INDUSTRIAL_DECOR to func_200916_a.
		Supplier<Item.Properties> baseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_INDUSTRIAL_DECOR);

		// The three light factories differ in Material, the strength call, the harvest tool and
		// the SoundType. Each passes litBlockEmission(15, 0) to func_235838_a_, so brightness
		// follows the block state instead of being fixed. LED blocks use func_200943_b(0.3F) and
		// name no harvest tool.
		Supplier<AbstractBlock.Properties> ledBlock = () -> AbstractBlock.Properties.func_200945_a(Material.field_151591_t).func_235838_a_(ModBlocks.litBlockEmission(15, 0)).func_200943_b(0.3F).func_200947_a(SoundType.field_185853_f);
		// Cage lights pass two numbers, 5.0F and 6.0F, to func_200948_a instead of the single
		// value the others use. They name ToolType.PICKAXE as the harvest tool.
		Supplier<AbstractBlock.Properties> cageLight = () -> AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_235838_a_(ModBlocks.litBlockEmission(15, 0)).func_200948_a(5.0F, 6.0F).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_222475_v);
		// Used by both fluorescent kinds. It has the same Material, tool and sound as cageLight,
		// but a single func_200943_b(3.5F).
		Supplier<AbstractBlock.Properties> genericLight = () -> AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_235838_a_(ModBlocks.litBlockEmission(15, 0)).func_200943_b(3.5F).harvestTool(ToolType.PICKAXE).func_200947_a(SoundType.field_222475_v);

		// The rgb entry of each LED set is a PowerLampBlock, whose field_208190_q and
		// field_208136_ak follow the strongest neighbouring signal. The other fifteen colours use
		// BatteryRedstoneLampBlock. Each put makes its own ledBlock.get() and baseItem.get() call,
		// so no properties object is reused between blocks.
		blocks.put("rgb_led_block", new PowerLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("white_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("orange_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("magenta_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("light_blue_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("yellow_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("lime_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("pink_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("gray_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("light_gray_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("cyan_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("purple_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("blue_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("brown_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("green_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("red_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());

		// All three LED sets list the same sixteen entries in the same order and differ only in
		// the aluminum_ or steel_ prefix.
		blocks.put("aluminum_rgb_led_block", new PowerLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_white_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_orange_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_magenta_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_light_blue_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_yellow_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_lime_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_pink_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_gray_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_light_gray_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_cyan_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_purple_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_blue_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_brown_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_green_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("aluminum_red_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());

		blocks.put("steel_rgb_led_block", new PowerLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_white_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_orange_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_magenta_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_light_blue_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_yellow_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_lime_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_pink_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_gray_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_light_gray_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_cyan_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_purple_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_blue_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_brown_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_green_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());
		blocks.put("steel_red_led_block", new BatteryRedstoneLampBlock(ledBlock.get()), baseItem.get());

		// Cage lights follow the same pattern with the cageLight factory. The rgb one is a
		// PowerIndustrialCageLightBlock, which has a facing, needs support and reacts to signals,
		// and the fifteen colours use IndustrialCageLightBlock.
		blocks.put("rgb_industrial_cage_light", new PowerIndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("white_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("orange_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("magenta_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("light_blue_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("yellow_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("lime_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("pink_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("gray_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("light_gray_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("cyan_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("purple_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("blue_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("brown_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("green_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());
		blocks.put("red_industrial_cage_light", new IndustrialCageLightBlock(cageLight.get()), baseItem.get());

		// Plain, aluminum_ and steel_ variants of both fluorescent kinds all take genericLight
		// properties. Neither kind has an rgb entry.
		blocks.put("fluorescent_light", new FluorescentBlock(genericLight.get()), baseItem.get());
		blocks.put("aluminum_fluorescent_light", new FluorescentBlock(genericLight.get()), baseItem.get());
		blocks.put("steel_fluorescent_light", new FluorescentBlock(genericLight.get()), baseItem.get());

		blocks.put("fluorescent_light_shades", new FluorescentShadesBlock(genericLight.get()), baseItem.get());
		blocks.put("aluminum_fluorescent_light_shades", new FluorescentShadesBlock(genericLight.get()), baseItem.get());
		blocks.put("steel_fluorescent_light_shades", new FluorescentShadesBlock(genericLight.get()), baseItem.get());
	}

	/**
	 * Returns the function the block properties call with each BlockState. It reads field_208190_q
	 * through SafeBlockState, and orElse(false) turns a missing value into false. With (15, 0), a
	 * state whose field_208190_q is true yields 15 and any other state yields 0. The two
	 * parameters allow another on/off pair without writing a new method.
	 */
	private static ToIntFunction<BlockState> litBlockEmission(int on, int off) { return state -> SafeBlockState.of(state).getValue(BlockStateProperties.field_208190_q).orElse(false) ? on : off; }

}

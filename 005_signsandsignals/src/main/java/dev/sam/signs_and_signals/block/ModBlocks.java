/*
 * Registers the signs-and-signals blocks into the given BlockMap under string keys in one call to
 * create. Block and item property sets come from Suppliers, so each block gets its own freshly
 * built Properties object from a shared recipe. Blocks whose constructors take Item.Properties get
 * them directly. Others get them as a third argument to put, and a few are put with none. Posts
 * and sign posts name each other by key, and signal blocks take their light level from block state
 * through litBlockEmission.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.sam.keys_and_leds_core.util.SafeBlockState;
import dev.sam.signs_and_signals.item.ModItemGroup;

import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.item.Item;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraftforge.common.ToolType;
import net.minecraftforge.fml.ModList;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault

public class ModBlocks {

	//region Blocks

	public static void create(BlockMap blocks) {

		//region Block Groups

		final boolean worlds_garden = ModList.get().isLoaded("worlds_garden");
		// Each get() builds a new Item.Properties tied to the road or railroad ModItemGroup, so no
		// two items share one instance.
		final Supplier<Item.Properties> roadBaseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_SIGNS_AND_SIGNALS_ROAD);
		// The railroad supplier is used for the steel posts, signals, switch stands and the
		// railroad-specific signs below.
		final Supplier<Item.Properties> railroadBaseItem = () -> new Item.Properties().func_200916_a(ModItemGroup.MOD_SIGNS_AND_SIGNALS_RAILROAD);

		//endregion

		//region Block Materials

		// Regular metal that's fine in the wild
		final Supplier<Block.Properties> metalBlock = () -> Block.Properties.func_200945_a(Material.field_151573_f)
			.func_200948_a(5.0f, 6.0f)
			.harvestTool(ToolType.PICKAXE)
			.harvestLevel(1)
			.func_235861_h_()
			.func_200947_a(SoundType.field_185852_e);

		// Metal that's not going to be harmed by an explosion in the wild
		final Supplier<Block.Properties> blastProofMetalBlock = () -> Block.Properties.func_200945_a(Material.field_151573_f)
			.func_200948_a(5.0f, 1200f)
			.harvestTool(ToolType.PICKAXE)
			.harvestLevel(1)
			.func_235861_h_()
			.func_200947_a(SoundType.field_185852_e);

		// Steel has its own Material and strength values 10 and 9, against 5 and 6 for plain
		// metal. It keeps the same pickaxe tool, harvest level 1, func_235861_h_ call and sound as
		// the two metal sets above.
		final Supplier<Block.Properties> steelBlock = () -> Block.Properties.func_200945_a(Material.field_151574_g)
			.func_200948_a(10f, 9f)
			.harvestTool(ToolType.PICKAXE)
			.harvestLevel(1)
			.func_235861_h_()
			.func_200947_a(SoundType.field_185852_e);

		// The wood sets use an axe and set no harvest level. They also skip the func_235861_h_
		// call that all three metal sets make.
		final Supplier<Block.Properties> woodBlock = () -> Block.Properties.func_200945_a(Material.field_151575_d)
			.func_200948_a(2.0f, 3.0f)
			.harvestTool(ToolType.AXE)
			.func_200947_a(SoundType.field_185848_a);

		// This matches woodBlock except for its Material, field_237214_y_. Crimson and warped
		// blocks use it with PostBlock and SignPostBlock rather than the Burnable classes.
		final Supplier<Block.Properties> netherWoodBlock = () -> Block.Properties.func_200945_a(Material.field_237214_y_)
			.func_200948_a(2.0f, 3.0f)
			.harvestTool(ToolType.AXE)
			.func_200947_a(SoundType.field_185848_a);

		// Signal sets add a per-state light function on top of the metal or steel set. For
		// example, litBlockEmission(15, 0) gives 15 when the state's boolean property is true and
		// 0 when it is false or absent.
		final Supplier<Block.Properties> signalBlock = () -> metalBlock.get().func_235838_a_(litBlockEmission(15, 0));
		final Supplier<Block.Properties> steelSignalBlock = () -> steelBlock.get().func_235838_a_(litBlockEmission(15, 0));

		//endregion

		//region Sign Workbench

		blocks.put("sign_workbench", new SignWorkbenchBlock(metalBlock.get()),
			roadBaseItem.get());

		//endregion

		//region Sign Posts

		blocks.put("oak_post", new BurnablePostBlock("oak_sign_post", woodBlock.get(), roadBaseItem.get()));
		// Each post is built with the key of its sign-post partner, as spruce_post names
		// spruce_sign_post. The sign-post group below names the post back, so a key changed in one
		// group must be changed in the other.
		blocks.put("spruce_post", new BurnablePostBlock("spruce_sign_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("birch_post", new BurnablePostBlock("birch_sign_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("jungle_post", new BurnablePostBlock("jungle_sign_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("acacia_post", new BurnablePostBlock("acacia_sign_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("dark_oak_post", new BurnablePostBlock("dark_oak_sign_post", woodBlock.get(), roadBaseItem.get()));
		// PostBlock's constructor here takes only a name and block properties, so the item
		// properties go to put as a third argument instead.
		blocks.put("crimson_post", new PostBlock("crimson_sign_post", netherWoodBlock.get()), roadBaseItem.get());
		blocks.put("warped_post", new PostBlock("warped_sign_post", netherWoodBlock.get()), roadBaseItem.get());
		// rubber_post is registered unconditionally, unlike the worlds_garden woods, and uses the
		// plain wood set.
		blocks.put("rubber_post", new BurnablePostBlock("rubber_sign_post", woodBlock.get(), roadBaseItem.get()));

		// These five woods are registered only when the worlds_garden mod is loaded, so their keys
		// are missing from the map otherwise.
		if (worlds_garden) {
			blocks.put("fluffla_post", new BurnablePostBlock("fluffla_sign_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("frost_post", new BurnablePostBlock("frost_sign_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("maple_post", new BurnablePostBlock("maple_sign_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("lush_cactus_post", new BurnablePostBlock("lush_cactus_sign_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("redwood_post", new BurnablePostBlock("redwood_sign_post", woodBlock.get(), roadBaseItem.get()));
		}

		// The iron post uses the metal set in the road group. The steel post has its own class,
		// steel properties, the railroad group and no partner key.
		blocks.put("iron_post", new PostBlock("iron_sign_post", metalBlock.get()), roadBaseItem.get());
		blocks.put("steel_post", new SteelPostBlock(steelBlock.get()), railroadBaseItem.get());

		//endregion

		//region Sign Pieces

		blocks.put("sign_prongs", new Block(steelBlock.get()));
		// The prongs and strap are plain Block instances with steel properties and are put without
		// item properties.
		blocks.put("signal_strap", new Block(steelBlock.get()));

		//endregion

		//region Sign Posts with Sign

		blocks.put("oak_sign_post", new BurnableSignPostBlock("oak_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("spruce_sign_post", new BurnableSignPostBlock("spruce_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("birch_sign_post", new BurnableSignPostBlock("birch_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("jungle_sign_post", new BurnableSignPostBlock("jungle_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("acacia_sign_post", new BurnableSignPostBlock("acacia_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("dark_oak_sign_post", new BurnableSignPostBlock("dark_oak_post", woodBlock.get(), roadBaseItem.get()));
		blocks.put("crimson_sign_post", new SignPostBlock("crimson_post", netherWoodBlock.get()), roadBaseItem.get());
		blocks.put("warped_sign_post", new SignPostBlock("warped_post", netherWoodBlock.get()), roadBaseItem.get());
		blocks.put("rubber_sign_post", new BurnableSignPostBlock("rubber_post", woodBlock.get(), roadBaseItem.get()));

		// This uses the same worlds_garden check as the post group, so each conditional post and
		// its sign post are registered or skipped together.
		if(worlds_garden) {
			blocks.put("fluffla_sign_post", new BurnableSignPostBlock("fluffla_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("frost_sign_post", new BurnableSignPostBlock("frost_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("maple_sign_post", new BurnableSignPostBlock("maple_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("lush_cactus_sign_post", new BurnableSignPostBlock("lush_cactus_post", woodBlock.get(), roadBaseItem.get()));
			blocks.put("redwood_sign_post", new BurnableSignPostBlock("redwood_post", woodBlock.get(), roadBaseItem.get()));
		}

		blocks.put("iron_sign_post", new SignPostBlock("iron_post", metalBlock.get()), roadBaseItem.get());
		// steel_sign_post takes no partner key, matching steel_post above.
		blocks.put("steel_sign_post", new SteelSignPostBlock(steelBlock.get()), railroadBaseItem.get());

		//endregion

		//region Signal Posts

		blocks.put("steel_post_base", new SteelPostBaseBlock(steelBlock.get()), railroadBaseItem.get());
		// The steel bases get item properties through put. The crossing lights and position signal
		// heads built from steelSignalBlock below are put with none.
		blocks.put("steel_post_signal_base", new SteelPostSignalBaseBlock(steelBlock.get()), railroadBaseItem.get());
		blocks.put("steel_post_crossing_base", new SteelPostCrossingBaseBlock(steelBlock.get()), railroadBaseItem.get());
		// These heads use steelSignalBlock, so they get steel strength and light from
		// litBlockEmission.
		blocks.put("steel_post_crossing_lights", new SteelPostCrossingLightsBlock(steelSignalBlock.get()));
		blocks.put("steel_post_us_position_signal", new SteelPostUSPositionSignalBlock(steelSignalBlock.get()));
		blocks.put("steel_post_us_3_position_signal_no_approach", new SteelPostUS3PositionSignalNoApproachBlock(steelSignalBlock.get()));
		blocks.put("steel_post_us_3_position_signal_no_restricting", new SteelPostUS3PositionSignalNoRestrictingBlock(steelSignalBlock.get()));
		blocks.put("steel_post_us_color_position_signal", new SteelPostUSColorPositionSignalBlock(steelSignalBlock.get()));
		blocks.put("steel_post_us_color_3_position_signal_no_approach", new SteelPostUSColor3PositionSignalNoApproachBlock(steelSignalBlock.get()));
		blocks.put("steel_post_us_color_3_position_signal_no_restricting", new SteelPostUSColor3PositionSignalNoRestrictingBlock(steelSignalBlock.get()));

		//endregion

		//region Signal Accessories

		blocks.put("safetran_type_3_electronic_bell", new ElectronicBellBlock(steelBlock.get()), railroadBaseItem.get());

		//endregion

		//region US Standardized Signs

		blocks.put("number_0_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		// From number_0 through handicap_restroom, fourteen signs share SmallSquareSignBlock with
		// identical properties and differ only by key.
		blocks.put("number_1_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_2_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_3_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_4_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_5_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_6_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_7_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_8_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("number_9_square_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("restroom_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("mens_restroom_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("womens_restroom_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("handicap_restroom_sign", new SmallSquareSignBlock(metalBlock.get(), roadBaseItem.get()));

		// LargeRectangleSignBlock gives these a full-height plate 12 wide. Within this group, only
		// the chosen shape class separates one sign from another.
		blocks.put("private_property_sign", new LargeRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("no_fire_sign", new LargeRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("no_fishing_sign", new LargeRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("no_mining_sign", new LargeRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));

		// Shape classes are mixed freely within a group. Here a slim horizontal plate, a
		// horizontal rectangle and a large rectangle sit side by side.
		blocks.put("warning_unprotected_edge_sign", new HorizontalSlimRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("caution_close_clearance_sign", new HorizontalRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("slow_down_pedestrian_traffic_sign", new LargeRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("watch_out_for_forklift_sign", new HorizontalRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));

		// The level crossing sign and crossbucks each use a dedicated class rather than one of the
		// plain shape classes.
		blocks.put("de_level_crossing_sign", new GermanLevelCrossingSignBlock(metalBlock.get(), roadBaseItem.get()));

		// GenericSignBlock is used directly wherever no specific shape class is chosen.
		blocks.put("mc_creeper_crossing_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("mc_fm_flamingo_crossing_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));

		blocks.put("us_stop_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_wolf_crossing_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_road_work_ahead_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_road_work_flagger_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_flagger_slow_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_crossbucks", new CrossbucksBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_rr_crossing_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));

		blocks.put("us_no_train_horn_sign", new HorizontalSlimRectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_private_rr_crossing_sign", new RectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_do_not_stop_on_tracks_sign", new RectangleSignBlock(metalBlock.get(), roadBaseItem.get()));
		blocks.put("us_stop_on_red_signal_sign", new RectangleSignBlock(metalBlock.get(), roadBaseItem.get()));

		// These railroad signs reuse the same shape classes but put their items in the railroad
		// group through railroadBaseItem.
		blocks.put("us_railroad_ds_plaque", new HorizontalSlimRectangleSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_spring_switch_sign", new GenericSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_end_automatic_block_sign", new HorizontalLargeRectangleSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_approach_sign", new SmallSquareSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_stop_sign", new GenericSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_diverging_approach_sign", new SmallSquareSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_whistle_board_sign", new SmallSquareSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_quiet_zone_sign", new SmallSquareSignBlock(metalBlock.get(), railroadBaseItem.get()));
		// The end-of-track sign uses SquareSignBlock, while its neighbours use
		// SmallSquareSignBlock.
		blocks.put("us_railroad_end_of_track_sign", new SquareSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_stop_crew_at_work_sign", new HorizontalRectangleSignBlock(metalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_railroad_derail_sign", new SmallCircleSignBlock(metalBlock.get(), railroadBaseItem.get()));

		// This entry goes back to the road item group after the railroad block.
		blocks.put("us_hi_stop_sign", new GenericSignBlock(metalBlock.get(), roadBaseItem.get()));

		//endregion

		//region US Standardized Signals

		blocks.put("crossing_lights", new CrossingLightsBlock(signalBlock.get(), railroadBaseItem.get()));
		// These signal constructors take item properties directly. All use signalBlock, so each
		// one's light is 15 or 0 as computed by litBlockEmission.
		blocks.put("us_position_signal", new USPositionSignalBlock(signalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_3_position_signal_no_approach", new US3PositionSignalNoApproachBlock(signalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_3_position_signal_no_restricting", new US3PositionSignalNoRestrictingBlock(signalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_color_position_signal", new USColorPositionSignalBlock(signalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_color_3_position_signal_no_approach", new USColor3PositionSignalNoApproachBlock(signalBlock.get(), railroadBaseItem.get()));
		blocks.put("us_color_3_position_signal_no_restricting", new USColor3PositionSignalNoRestrictingBlock(signalBlock.get(), railroadBaseItem.get()));

		// The dwarf signals take only block properties, so their item properties are passed
		// through put.
		blocks.put("us_prr_dwarf_position_signal_r", new USPRRDwarfPositionSignalRightBlock(signalBlock.get()), railroadBaseItem.get());
		blocks.put("us_prr_dwarf_position_signal_l", new USPRRDwarfPositionSignalLeftBlock(signalBlock.get()), railroadBaseItem.get());
		blocks.put("us_prr_dwarf_3_position_signal_r", new USPRRDwarf3PositionSignalRightBlock(signalBlock.get()), railroadBaseItem.get());
		blocks.put("us_prr_dwarf_3_position_signal_l", new USPRRDwarf3PositionSignalLeftBlock(signalBlock.get()), railroadBaseItem.get());
		blocks.put("us_prr_dwarf_2_position_signal_r", new USPRRDwarf2PositionSignalRightBlock(signalBlock.get()), railroadBaseItem.get());
		blocks.put("us_prr_dwarf_2_position_signal_l", new USPRRDwarf2PositionSignalLeftBlock(signalBlock.get()), railroadBaseItem.get());

		//endregion

		//region Switch Stands
		
		blocks.put("51a_switch_stand", new SwitchStandColored(blastProofMetalBlock.get(), railroadBaseItem.get()));
		// Both switch stands use the blast-proof set. Their keys are also looked up by name in
		// ModPropertyCyclers, so the two places must stay in step.
		blocks.put("51a_switch_stand_derail", new SwitchStandDerail(blastProofMetalBlock.get(), railroadBaseItem.get()));
		
		//endregion
	}

	//endregion

	private static ToIntFunction<BlockState> litBlockEmission(final int on, final int off) {
		// SafeBlockState's getValue yields an optional that falls back to false, so a state
		// without the property returns off instead of failing.
		return blockState -> SafeBlockState.of(blockState)
			.getValue(BlockStateProperties.field_208190_q)
			.orElse(false) ? on : off;
	}
}

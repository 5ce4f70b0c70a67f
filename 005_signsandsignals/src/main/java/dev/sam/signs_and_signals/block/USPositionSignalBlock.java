/*
 * Wall-mounted signal block whose four-aspect US_SIGNAL_POSITIONS property follows the number from
 * getNeighborSignal. The placement state is computed from that number at the clicked spot,
 * together with the clicked horizontal face and waterlogging. func_225534_a_ repeats the same
 * mapping whenever a tick runs. getLightPosition is the one place that turns a number into an
 * aspect, and getPostBlock names the registry entry used for this signal's post.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USSignalPositions;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class USPositionSignalBlock extends GenericWallSignalBlock {
	public USPositionSignalBlock(AbstractBlock.Properties builder, Item.Properties properties) {
		super(builder, properties);

		// OFF is the default, so a state built from func_176223_P shows no aspect until a signal
		// is applied.
		this.func_180632_j(this.func_176223_P().func_206870_a(
				ModBlockStateProperties.US_SIGNAL_POSITIONS,
				USSignalPositions.OFF
		));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		builder.func_206894_a(new Property[]{ModBlockStateProperties.US_SIGNAL_POSITIONS});
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext use) {
		// The signal is read at the position being placed into. A block placed beside an active
		// source therefore appears with the matching aspect straight away instead of OFF.
		int signal = this.getNeighborSignal(use.func_195991_k(), use.func_195995_a());
		use.func_196000_l();
		FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());
		// WATERLOGGED is true only when the fluid at the spot is exactly Fluids.field_204546_a;
		// any other fluid, or none, leaves it false.
		return getLightPosition(this.func_176223_P(), signal)
				.func_206870_a(field_185512_D, this.getClickedHorizontalFace(use))
				.func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
	}

	@Override
	protected BlockState getLightPosition(BlockState state, int signal) {
		BlockState updated = state.func_206870_a(BlockStateProperties.field_208136_ak, signal);
		if (signal == 0) {
			return updated
					.func_206870_a(
							ModBlockStateProperties.US_SIGNAL_POSITIONS,
							USSignalPositions.OFF
					)
					.func_206870_a(BlockStateProperties.field_208190_q, false);
		}
		updated = updated.func_206870_a(BlockStateProperties.field_208190_q, true);
		// Same scheme as the dwarf signal but with four aspects. 1 and 5 give STOP, 2 and 6
		// RESTRICTING, 3 and 7 APPROACH, and 4 and 8 CLEAR, each with field_208190_q true; only 0
		// gives OFF.
		switch (signal % 4) {
			case 0: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_SIGNAL_POSITIONS,
						USSignalPositions.CLEAR
				);
			}
			case 1: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_SIGNAL_POSITIONS,
						USSignalPositions.STOP
				);
			}
			case 2: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_SIGNAL_POSITIONS,
						USSignalPositions.RESTRICTING
				);
			}
			case 3: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_SIGNAL_POSITIONS,
						USSignalPositions.APPROACH
				);
			}
			default: {
				return updated;
			}
		}
	}

	@Override
	protected Block getPostBlock() {
		// This is a lookup by name in SignsAndSignals.BLOCKS, so the string must match the key the
		// post block was stored under.
		return SignsAndSignals.BLOCKS.get("steel_post_us_position_signal");
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
		// Writes with flag 2, using the same mapping as placement and the signal present when the
		// tick runs.
		world.func_180501_a(pos, this.getLightPosition(state, this.getNeighborSignal(world, pos)), 2);
	}
}

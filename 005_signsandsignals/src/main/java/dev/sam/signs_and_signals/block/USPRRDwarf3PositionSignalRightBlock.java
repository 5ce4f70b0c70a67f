/*
 * Drives a three-aspect dwarf signal block from the number returned by getNeighborSignal. A
 * neighbor update compares that number with the value stored in field_208136_ak. A change away
 * from 0 is applied at once; any other change waits for a scheduled tick, whose handler,
 * func_225534_a_, reads the signal again. Both paths build the new state through getLightPosition,
 * which maps the number onto US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT and field_208190_q.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USPRRDwarfSignal3PositionsRight;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class USPRRDwarf3PositionSignalRightBlock extends GenericUSPRRDwarfSignalBlock {
	public USPRRDwarf3PositionSignalRightBlock(AbstractBlock.Properties builder) {
		super(builder);

		// Every new block starts at OFF. This relies on func_206840_a having added the property
		// when super built the state definition.
		this.func_180632_j(this.func_176223_P().func_206870_a(
				ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT,
				USPRRDwarfSignal3PositionsRight.OFF)
		);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		super.func_206840_a(builder);
		// Calling super first keeps the parent's properties; the aspect property is appended to
		// them.
		builder.func_206894_a(new Property[]{ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT});
	}

	public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
		int neighborSignal = this.getNeighborSignal(world, pos);
		int signal = state.func_177229_b(BlockStateProperties.field_208136_ak);
		// Nothing happens here while the stored value equals the neighbor signal, so repeated
		// updates with the same signal are ignored. A block stored at 0 takes the new state at
		// once with flag 2. From any non-zero value, the change waits for the tick scheduled with
		// delay 4, so the aspect shown is whatever the signal is when that tick runs.
		if (signal != neighborSignal) {
			if (signal == 0) {
				world.func_180501_a(pos, this.getLightPosition(state, neighborSignal), 2);
			} else {
				world.func_205220_G_().func_205360_a(pos, this, 4);
			}
		}
		// This runs whether or not the signal changed: if func_196260_a rejects this position,
		// func_220075_c runs and then func_217377_a is called on pos.
		if (!this.func_196260_a(state, world, pos)) {
			this.func_220075_c(state, world, pos);
			world.func_217377_a(pos, isMoving);
		}
	}

	@Override
	protected BlockState getLightPosition(BlockState state, int signal) {
		// The number is stored even when it maps to OFF. Non-zero values cycle by remainder: 1, 4
		// and 7 give STOP; 2, 5 and 8 give SLOW_APPROACH; 3, 6 and 9 give SLOW_CLEAR. Each of
		// these sets field_208190_q to true.
		BlockState updated = state.func_206870_a(BlockStateProperties.field_208136_ak, signal);
		if (signal == 0) {
			return updated
					.func_206870_a(
							ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT,
							USPRRDwarfSignal3PositionsRight.OFF
					)
					.func_206870_a(BlockStateProperties.field_208190_q, false);
		}
		updated = updated.func_206870_a(BlockStateProperties.field_208190_q, true);
		switch (signal % 3) {
			case 0: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT,
						USPRRDwarfSignal3PositionsRight.SLOW_CLEAR
				);
			}
			case 1: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT,
						USPRRDwarfSignal3PositionsRight.STOP
				);
			}
			case 2: {
				return updated.func_206870_a(
						ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_RIGHT,
						USPRRDwarfSignal3PositionsRight.SLOW_APPROACH
				);
			}
			default: {
				return updated;
			}
		}
	}

	@Override
	public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
		// Uses the signal at the time the tick runs, not the one seen when the tick was scheduled.
		world.func_180501_a(pos, this.getLightPosition(state, this.getNeighborSignal(world, pos)), 2);
	}
}

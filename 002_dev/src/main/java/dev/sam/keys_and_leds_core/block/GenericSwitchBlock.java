/*
 * A lever-like switch mounted on a floor, wall or ceiling, keeping its output in the
 * field_208194_u flag. pull() toggles the flag, stores it and notifies both the switch's
 * neighbours and those of the block it is attached to. While on, it gives weak power 15 on every
 * side and strong power 15 only toward the attached block. Removing it while on repeats the
 * notification so receivers switch off.
 */
package dev.sam.keys_and_leds_core.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalFaceBlock;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.AttachFace;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * A switch that works like a lever.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class GenericSwitchBlock extends HorizontalFaceBlock {

	public GenericSwitchBlock(AbstractBlock.Properties builder) {
		super(builder);
		func_180632_j(
			field_176227_L.func_177621_b()
				.func_206870_a(field_196366_M, AttachFace.WALL)
				.func_206870_a(field_185512_D, Direction.NORTH)
				.func_206870_a(BlockStateProperties.field_208194_u, false)
		);
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
		state.func_206894_a(field_196366_M, field_185512_D, BlockStateProperties.field_208194_u);
	}

	/**
	 * Toggle the output state.
	 *
	 * @param state the state to change
	 * @param world the world
	 * @param pos   the position
	 * @return the changed state
	 */
	public BlockState pull(BlockState state, World world, BlockPos pos) {
		state = state.func_235896_a_(BlockStateProperties.field_208194_u);
		// Flag 3 both notifies neighbours and sends the change to clients.
		world.func_180501_a(pos, state, 3);
		// Strong power reaches the neighbours of the attached block only through that block, so
		// they must be told as well.
		updateNeighbours(state, world, pos);
		return state;
	}

	@Override
	public void func_196243_a(BlockState state, World world, BlockPos pos, BlockState neighborState, boolean isMoving) {
		// Skipped when the block moves or is replaced by the same block, as a toggle is; only a
		// real removal while on notifies neighbours so they lose the power.
		if (!isMoving && !state.func_203425_a(neighborState.func_177230_c())) {
			if (state.func_177229_b(BlockStateProperties.field_208194_u)) {
				updateNeighbours(state, world, pos);
			}

			super.func_196243_a(state, world, pos, neighborState, false);
		}

	}

	@Override
	public int func_180656_a(BlockState state, IBlockReader worldIn, BlockPos pos, Direction direction) {
		return state.func_177229_b(BlockStateProperties.field_208194_u) ? 15 : 0;
	}

	@Override
	public int func_176211_b(BlockState state, IBlockReader worldIn, BlockPos pos, Direction direction) {
		// Strong power goes only through the side equal to func_196365_i, so only the block behind
		// the switch is strongly powered; for a wall switch facing EAST that is the block to its
		// west.
		return state.func_177229_b(BlockStateProperties.field_208194_u) && func_196365_i(state) == direction ? 15 : 0;
	}

	@Override
	public boolean func_149744_f(BlockState state) {
		return true;
	}

	private void updateNeighbours(BlockState state, World world, BlockPos pos) {
		world.func_195593_d(pos, this);
		// The second position is the attached block, one step opposite func_196365_i.
		world.func_195593_d(pos.func_177972_a(func_196365_i(state).func_176734_d()), this);
	}
}

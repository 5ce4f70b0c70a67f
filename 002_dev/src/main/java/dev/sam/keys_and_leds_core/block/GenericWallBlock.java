/*
 * Base for blocks hung on the side of another block with a horizontal facing. Placement takes the
 * facing from the clicked side face, or from the player's view when a top or bottom is clicked.
 * The block stays only while the neighbour behind it shows a solid face toward it, and each
 * neighbour change rechecks this, dropping the block as items otherwise.
 */
package dev.sam.keys_and_leds_core.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

/**
 * A wall placed block which face its entry.
 * A default state is provided.
 * Can't be placed on the air.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public abstract class GenericWallBlock extends HorizontalBlock {

	public GenericWallBlock(AbstractBlock.Properties builder) {
		super(builder);
		func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
		state.func_206894_a(field_185512_D);
	}

	protected Direction getClickedHorizontalFace(ItemUseContext context) {
		Direction clickedFace = context.func_196000_l();
		// The opposite of the player's horizontal look, so the block faces the player; a player
		// looking north who clicks a floor gets a SOUTH-facing block.
		Direction horizontalFacing = context.func_195992_f().func_176734_d();

		boolean isClickedFaceVertical = (clickedFace == Direction.UP || clickedFace == Direction.DOWN);

		// A side click uses the clicked face, which points away from the clicked block, so that
		// block becomes the support.
		return isClickedFaceVertical ? horizontalFacing : clickedFace;
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext use) {
		return func_176223_P().func_206870_a(field_185512_D, getClickedHorizontalFace(use));
	}

	@Override
	public void func_220069_a(
		BlockState state,
		World world,
		BlockPos pos,
		Block neighborBlock,
		BlockPos neighborPos,
		boolean isMoving
	) {
		// Drops the block's items and removes it as soon as support is lost, e.g. when the block
		// behind it is mined.
		if (!func_196260_a(state, world, pos)) {
			func_220075_c(state, world, pos);
			world.func_217377_a(pos, isMoving);
		}
	}

	@Override
	public boolean func_196260_a(BlockState state, IWorldReader world, BlockPos pos) {
		Direction direction = state.func_177229_b(field_185512_D);
		BlockPos blockpos = pos.func_177972_a(direction.func_176734_d());
		BlockState blockstate = world.func_180495_p(blockpos);
		// The neighbour is found against the facing and must have a solid face in the facing
		// direction, the side that touches this block.
		return blockstate.func_224755_d(world, blockpos, direction);
	}

	/**
	 * Pistons destroy the block rather than push it, and func_196266_a tells path finding it is
	 * never passable.
	 */
	@Override
	public PushReaction func_149656_h(BlockState state) {
		return PushReaction.DESTROY;
	}

	@Override
	public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
		return false;
	}

}

/*
 * A small wall-mounted box using GenericWallBlock's placement and support rules. Its outline is 3
 * wide, 5 tall and 2 deep on the 0 to 16 grid, centred on the face that touches the supporting
 * block.
 */
package dev.sam.keys_and_leds_core.block;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class JunctionBoxBlock extends GenericWallBlock {

	public JunctionBoxBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// The box sits against the side opposite the facing, where the support is; SOUTH gives z 0
		// to 2 and EAST gives x 0 to 2.
		switch (state.func_177229_b(field_185512_D)) {
			case SOUTH -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(6.5, 5.5, 0.0, 9.5, 10.5, 2.0));
			}
			case EAST -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(0.0, 5.5, 6.5, 2.0, 10.5, 9.5));
			}
			case WEST -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(14.0, 5.5, 6.5, 16.0, 10.5, 9.5));
			}
			// NORTH and any other value fall here, giving z 14 to 16.
			default -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(6.5, 5.5, 14.0, 9.5, 10.5, 16.0));
			}
		}
	}

}

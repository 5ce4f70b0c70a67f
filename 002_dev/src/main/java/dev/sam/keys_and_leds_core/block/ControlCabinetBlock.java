/*
 * Gives a wall-mounted cabinet its outline. Placement and support come from GenericWallBlock, and
 * this class returns one box for each horizontal facing. Each box is 10 wide, 14 tall and 3.5 deep
 * on the 0 to 16 block grid, centred across the wall.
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
public class ControlCabinetBlock extends GenericWallBlock {

	public ControlCabinetBlock(AbstractBlock.Properties builder) {
		super(builder);
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Each box sits against the side opposite the facing, which is where GenericWallBlock
		// expects the supporting block; SOUTH, for example, spans z 0 to 3.5.
		switch (state.func_177229_b(field_185512_D)) {
			case SOUTH -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(3.0, 1.0, 0.0, 13.0, 15.0, 3.5));
			}
			case EAST -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(0.0, 1.0, 3.0, 3.5, 15.0, 13.0));
			}
			case WEST -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(12.5, 1.0, 3.0, 16.0, 15.0, 13.0));
			}
			// NORTH and any other value land here, giving the box at z 12.5 to 16.
			default -> {
				return VoxelShapes.func_216384_a(Block.func_208617_a(3.0, 1.0, 12.5, 13.0, 15.0, 16.0));
			}
		}
	}

}

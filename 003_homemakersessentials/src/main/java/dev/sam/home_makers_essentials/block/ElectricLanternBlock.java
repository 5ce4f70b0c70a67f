/*
 * A light block that either stands on a floor or hangs from a ceiling; the boolean property
 * field_222514_j records which. The constructor sets that property and field_208190_q to false in
 * the default state. The placement method chooses the value from the player's looking directions.
 * getConnectedDirection turns the flag into a direction, and the support check uses that
 * direction, so shape, placement and support all follow the same flag.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericLightBlock;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ElectricLanternBlock extends GenericLightBlock {
    public ElectricLanternBlock(Properties properties) {
        super(properties);
        // Both flags start false; the placement method sets them again for each new block.
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_222514_j, false).func_206870_a(BlockStateProperties.field_208190_q, false));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // When field_222514_j is true, the lantern sits one unit higher (body at y 1–8, cap at y
        // 8–10) than when it is false (body at y 0–7, cap at y 7–9). In both cases the body is 6×6
        // and the cap 4×4, centred on x and z.
        return state.func_177229_b(BlockStateProperties.field_222514_j) ? VoxelShapes.func_197872_a(Block.func_208617_a(5.0D, 1.0D, 5.0D, 11.0D, 8.0D, 11.0D), Block.func_208617_a(6.0D, 8.0D, 6.0D, 10.0D, 10.0D, 10.0D)) : VoxelShapes.func_197872_a(Block.func_208617_a(5.0D, 0.0D, 5.0D, 11.0D, 7.0D, 11.0D), Block.func_208617_a(6.0D, 7.0D, 6.0D, 10.0D, 9.0D, 10.0D));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The super call keeps whatever properties the parent class adds; this method only adds
        // field_222514_j on top of them.
        super.func_206840_a(builder);
        builder.func_206894_a(BlockStateProperties.field_222514_j);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // The looking directions come nearest first. The first vertical one with valid support
        // decides: UP means the player looks up, so the lantern hangs.
        Direction[] directions = context.func_196009_e();

        // Horizontal entries are skipped. If the first vertical entry is UP but there is no
        // ceiling support, the loop moves on to DOWN and tries a standing lantern instead.
        for (Direction direction : directions) {
            if (direction.func_176740_k() == Direction.Axis.Y) {
                // field_208190_q is taken from func_175640_z at the placement position, so its
                // first value follows the world's reading at that spot.
                BlockState blockstate = this.func_176223_P().func_206870_a(BlockStateProperties.field_222514_j, direction == Direction.UP).func_206870_a(BlockStateProperties.field_208190_q, context.func_195991_k().func_175640_z(context.func_195995_a()));
                if (this.func_196260_a(blockstate, context.func_195991_k(), context.func_195995_a())) {
                    return blockstate;
                }
            }
        }

        // Null when neither vertical choice has support.
        return null;
    }

    /**
     * Trace: hanging (true) gives DOWN; the support check flips it to UP, looks at the block above
     * and asks for its DOWN face. Standing (false) gives UP, which flips to DOWN, so the block
     * below must offer its UP face.
     */
    protected static Direction getConnectedDirection(BlockState state) {
        return state.func_177229_b(BlockStateProperties.field_222514_j) ? Direction.DOWN : Direction.UP;
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        Direction direction = getConnectedDirection(state).func_176734_d();
        return func_220055_a(worldReader, pos.func_177972_a(direction), direction.func_176734_d());
    }

    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return VoxelShapes.func_197880_a();
    }

}

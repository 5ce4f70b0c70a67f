/*
 * Defines a light that sits against a wall and stores four properties: field_208157_J, a Half,
 * field_208190_q and BATTERY. Placement takes field_208157_J from the clicked face, the Half from
 * where the click landed, and field_208190_q from func_175640_z at the spot, leaving BATTERY at
 * its default. The shape is two joined pieces oriented by field_208157_J. func_196260_a keeps the
 * light only while the block behind it passes func_200015_d.
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.keys_and_leds_core.block.GenericLightBlock;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.Half;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class RectangleWallLightBlock extends GenericLightBlock {

    public RectangleWallLightBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Defaults are NORTH, BOTTOM, false and false, and all four properties are the ones
        // registered in func_206840_a.
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.field_208157_J, Direction.NORTH)
                .func_206870_a(ModBlockStateProperties.field_208164_Q, Half.BOTTOM)
                .func_206870_a(ModBlockStateProperties.field_208190_q, false)
                .func_206870_a(ModBlockStateProperties.BATTERY, false)
        );
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Each case joins two pieces through VoxelShapes.func_197872_a. The first is 2 deep and 8
        // by 8 at the wall side, for example EAST x 0 to 2 with y and z 4 to 12. The second is 8
        // deep and full height in front of it, for example EAST x 2 to 10 with y 0 to 16. NORTH
        // and any unlisted value share the last case.
        switch (state.func_177229_b(ModBlockStateProperties.field_208157_J)) {
            case EAST:
                return VoxelShapes.func_197872_a(
                        Block.func_208617_a(0.0, 4.0, 4.0, 2.0, 12.0, 12.0),
                        Block.func_208617_a(2.0, 0.0, 4.0, 10.0, 16.0, 12.0)
                );
            case WEST:
                return VoxelShapes.func_197872_a(
                        Block.func_208617_a(14.0, 4.0, 4.0, 16.0, 12.0, 12.0),
                        Block.func_208617_a(6.0, 0.0, 4.0, 14.0, 16.0, 12.0)
                );
            case SOUTH:
                return VoxelShapes.func_197872_a(
                        Block.func_208617_a(4.0, 4.0, 0.0, 12.0, 12.0, 2.0),
                        Block.func_208617_a(4.0, 0.0, 2.0, 12.0, 16.0, 10.0)
                );
            case NORTH:
            default:
                return VoxelShapes.func_197872_a(
                        Block.func_208617_a(4.0, 4.0, 14.0, 12.0, 12.0, 16.0),
                        Block.func_208617_a(4.0, 0.0, 6.0, 12.0, 16.0, 14.0)
                );
        }
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(ModBlockStateProperties.field_208157_J, ModBlockStateProperties.field_208164_Q, ModBlockStateProperties.field_208190_q, ModBlockStateProperties.BATTERY);
    }

    /**
     * True only for UP and DOWN clicks.
     */
    private Boolean isClickedFaceVertical(ItemUseContext use) {
        Direction clickedFace = use.func_196000_l();
        return clickedFace == Direction.UP || clickedFace == Direction.DOWN;
    }

    protected Direction getClickedHorizontalFace(ItemUseContext use) {
            // A side click keeps the clicked face. A top or bottom click uses func_176734_d of
            // func_195992_f instead.
            return isClickedFaceVertical(use) ? use.func_195992_f().func_176734_d() : use.func_196000_l();
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        Direction direction = use.func_196000_l();
        BlockPos blockpos = use.func_195995_a();

        // A DOWN click gives TOP and an UP click gives BOTTOM. For a side click, the hit's
        // field_72448_b minus the block's func_177956_o decides. With a block at y 64, a hit at
        // 64.7 gives 0.7 > 0.5 and so TOP, while a hit at exactly 64.5 gives BOTTOM.
        return this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.field_208157_J, getClickedHorizontalFace(use))
                .func_206870_a(ModBlockStateProperties.field_208164_Q, direction != Direction.DOWN && (direction == Direction.UP || !(use.func_221532_j().field_72448_b - blockpos.func_177956_o() > 0.5D)) ? Half.BOTTOM : Half.TOP)
                .func_206870_a(ModBlockStateProperties.field_208190_q, use.func_195991_k().func_175640_z(blockpos));
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        // The wall is the block opposite the facing. Support holds only while func_200015_d is
        // true for that state at the wall's position.
        BlockPos wallPos = pos.func_177972_a(state.func_177229_b(ModBlockStateProperties.field_208157_J).func_176734_d());
        BlockState wall = worldReader.func_180495_p(wallPos);
        return wall.func_200015_d(worldReader, wallPos);
    }

    @Override
    public VoxelShape func_230335_e_(BlockState state, IBlockReader WorldIn, BlockPos pos) {
        // Returns VoxelShapes.func_197880_a() for every facing and Half.
        return VoxelShapes.func_197880_a();
    }
}

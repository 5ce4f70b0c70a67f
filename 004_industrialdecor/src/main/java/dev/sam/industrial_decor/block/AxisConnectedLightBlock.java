/*
 * A light block on GenericLightBlock whose state holds field_208190_q, BATTERY, NEGATIVE, POSITIVE
 * and field_208199_z. At placement, field_208190_q comes from func_175640_z at the target
 * position, and field_208199_z is the axis of the face chosen by getClickedHorizontalFace. A
 * neighbour update may toggle field_208190_q unless BATTERY is set. It then removes the block when
 * func_196260_a fails, a check against the block above. FluorescentBlock and
 * FluorescentShadesBlock extend it only to add shapes.
 */
package dev.sam.industrial_decor.block;

import dev.sam.keys_and_leds_core.block.GenericLightBlock;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class AxisConnectedLightBlock extends GenericLightBlock
{
    public AxisConnectedLightBlock(Properties properties)
    {
        super(properties);
        // Defaults are field_208190_q and BATTERY false, NEGATIVE and POSITIVE true, and axis Z.
        // Nothing in this class changes NEGATIVE or POSITIVE afterwards.
        this.func_180632_j(this.func_176223_P().func_206870_a(ModBlockStateProperties.field_208190_q, false).func_206870_a(ModBlockStateProperties.BATTERY, false).func_206870_a(ModBlockStateProperties.NEGATIVE, true).func_206870_a(ModBlockStateProperties.POSITIVE, true).func_206870_a(ModBlockStateProperties.field_208199_z, Direction.Axis.Z));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state)
    {
        state.func_206894_a(ModBlockStateProperties.field_208190_q, ModBlockStateProperties.BATTERY, ModBlockStateProperties.NEGATIVE, ModBlockStateProperties.POSITIVE, ModBlockStateProperties.field_208199_z);
    }

    private Boolean isClickedFaceVertical(ItemUseContext use)
    {
        Direction clickedFace = use.func_196000_l();
        return clickedFace == Direction.UP || clickedFace == Direction.DOWN;
    }

    protected Direction getClickedHorizontalFace(ItemUseContext use)
    {
        // A click on the top or bottom face uses func_176734_d of func_195992_f. A click on a side
        // face uses that face as is, so clicking a side on axis X places the block with axis X.
        return isClickedFaceVertical(use) ? use.func_195992_f().func_176734_d() : use.func_196000_l();
    }

    protected BlockState placeSingle(BlockItemUseContext use)
    {
        // This starts from the default state, so BATTERY, NEGATIVE and POSITIVE keep their
        // constructor values. Only the lit value and the axis follow the context.
        return this.func_176223_P().func_206870_a(ModBlockStateProperties.field_208190_q, use.func_195991_k().func_175640_z(use.func_195995_a())).func_206870_a(ModBlockStateProperties.field_208199_z, getClickedHorizontalFace(use).func_176740_k());
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use)
    {
        return placeSingle(use);
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving)
    {
        // With BATTERY true, the lit comparison is skipped and field_208190_q is left alone.
        // Otherwise a lit block whose position fails func_175640_z is not switched off here: it is
        // passed to func_205360_a with the value 4. An unlit block that now passes is toggled at
        // once.
        boolean lit = state.func_177229_b(ModBlockStateProperties.field_208190_q);
        if (!state.func_177229_b(ModBlockStateProperties.BATTERY))
        {
            if (lit != world.func_175640_z(pos))
            {
                if (lit)
                {
                    world.func_205220_G_().func_205360_a(pos, this, 4);
                }
                else
                {
                    world.func_180501_a(pos, state.func_235896_a_(ModBlockStateProperties.field_208190_q), 2);
                }
            }
        }

        // This runs even when BATTERY is set. func_220075_c is called while the old state is still
        // in place, and only after that is func_217377_a called on pos.
        if (!this.func_196260_a(state, world, pos))
        {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    // the light hangs from the bottom face of the block above
    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos)
    {
        return Block.func_220055_a(worldReader, pos.func_177984_a(), Direction.DOWN);
    }

    /**
     * Every state returns the same func_197880_a shape, whatever its axis.
     */
    public VoxelShape func_230335_e_(BlockState state, IBlockReader WorldIn, BlockPos pos)
    {
        return VoxelShapes.func_197880_a();
    }
}

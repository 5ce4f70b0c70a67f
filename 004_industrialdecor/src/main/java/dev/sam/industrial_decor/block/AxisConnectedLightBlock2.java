/*
 * A light block like AxisConnectedLightBlock, but it takes the lit and axis properties from
 * BlockStateProperties and sets NEGATIVE and POSITIVE from its neighbours. Placement calls either
 * placeSingle or placeConnected. placeConnected looks at the two neighbours along the new axis and
 * clears POSITIVE or NEGATIVE on the side where the same block shares that axis. Each neighbour
 * update recomputes both flags in func_220069_a, this time also requiring the neighbour's own
 * matching flag, and writes the state back. That update does not touch the lit value or check
 * support.
 */
package dev.sam.industrial_decor.block;

import dev.sam.keys_and_leds_core.block.GenericLightBlock;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class AxisConnectedLightBlock2 extends GenericLightBlock
{
    public AxisConnectedLightBlock2(Properties properties)
    {
        super(properties);
        this.func_180632_j(this.func_176223_P().func_206870_a(BlockStateProperties.field_208190_q, false).func_206870_a(ModBlockStateProperties.BATTERY, false).func_206870_a(ModBlockStateProperties.NEGATIVE, true).func_206870_a(ModBlockStateProperties.POSITIVE, true).func_206870_a(BlockStateProperties.field_208199_z, Direction.Axis.Z));
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state)
    {
        state.func_206894_a(BlockStateProperties.field_208190_q, ModBlockStateProperties.BATTERY, ModBlockStateProperties.NEGATIVE, ModBlockStateProperties.POSITIVE, BlockStateProperties.field_208199_z);
    }

    private Boolean isClickedFaceVertical(ItemUseContext use)
    {
        Direction clickedFace = use.func_196000_l();
        return clickedFace == Direction.UP || clickedFace == Direction.DOWN;
    }

    protected Direction getClickedHorizontalFace(ItemUseContext use)
    {
        return isClickedFaceVertical(use) ? use.func_195992_f().func_176734_d() : use.func_196000_l();
    }

    protected BlockState placeSingle(BlockItemUseContext use)
    {
        return this.func_176223_P().func_206870_a(BlockStateProperties.field_208190_q, use.func_195991_k().func_175640_z(use.func_195995_a())).func_206870_a(BlockStateProperties.field_208199_z, getClickedHorizontalFace(use).func_176740_k());
    }

    protected BlockState placeConnected(BlockItemUseContext context)
    {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();

        // The axis comes from the same face rule that placeSingle uses, so a click on a top or
        // bottom face goes through func_195992_f.
        Direction.Axis blockAxis = this.getClickedHorizontalFace(context).func_176740_k();

        // The neighbour pair follows blockAxis, the new block's own axis. With Z the pair is
        // func_177968_d and func_177978_c. Otherwise it is func_177976_e and func_177974_f.
        BlockPos pos1 = blockAxis == Direction.Axis.Z ? pos.func_177968_d() : pos.func_177976_e();
        BlockPos pos2 = blockAxis == Direction.Axis.Z ? pos.func_177978_c() : pos.func_177974_f();
        BlockState otherState1 = world.func_180495_p(pos1);
        BlockState otherState2 = world.func_180495_p(pos2);

        // At placement, a neighbour counts only if it is this block with an equal field_208199_z.
        // Its POSITIVE and NEGATIVE are not read here, unlike in func_220069_a.
        boolean hasConnectionActive1 = otherState1.func_203425_a(this) && blockAxis == otherState1.func_177229_b(BlockStateProperties.field_208199_z);
        boolean hasConnectionActive2 = otherState2.func_203425_a(this) && blockAxis == otherState2.func_177229_b(BlockStateProperties.field_208199_z);

        // The flags are inverted: a match at pos1 clears POSITIVE, and a match at pos2 clears
        // NEGATIVE. Example: axis Z with a matching block only at func_177968_d gives POSITIVE
        // false and NEGATIVE true.
        return this.func_176223_P().func_206870_a(BlockStateProperties.field_208190_q, world.func_175640_z(pos)).func_206870_a(ModBlockStateProperties.NEGATIVE, !hasConnectionActive2).func_206870_a(ModBlockStateProperties.POSITIVE, !hasConnectionActive1).func_206870_a(BlockStateProperties.field_208199_z, blockAxis);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use)
    {
        PlayerEntity player = use.func_195999_j();
        // With no player, the bare default is used: unlit, axis Z, both flags true, and no
        // neighbours read.
        if (player == null) return this.func_176223_P();
        //if holding sneak key or not clicked on an axis connected light or clicked on a vertical face
        Block clickedBlock = use.func_195991_k().func_180495_p(use.func_195995_a().func_177972_a(use.func_196000_l().func_176734_d())).func_177230_c();
        boolean shouldPlaceSingle = player.func_225608_bj_() || clickedBlock != this || isClickedFaceVertical(use);

        return shouldPlaceSingle ? placeSingle(use) : placeConnected(use);
    }


    protected boolean isSameBlock(Block first, Block second)
    {
        // The two blocks are compared through their default states' blocks with func_235332_a_,
        // not by reference.
        return first.func_176223_P().func_177230_c().func_235332_a_(second.func_176223_P().func_177230_c());
    }

    protected Direction getPositiveDirectionForAxis(Direction.Axis axis)
    {
        switch (axis)
        {
            case X:
                return Direction.EAST;
            case Y:
                return Direction.UP;
            case Z:
                return Direction.SOUTH;
            // Any value outside X, Y and Z falls back to EAST, the same result as X.
            default:
                return Direction.EAST;
        }
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving)
    {
        // Here a neighbour must also have its facing flag set: pos1 needs POSITIVE true and pos2
        // needs NEGATIVE true. Example: a matching pos1 neighbour with POSITIVE false leaves this
        // block's POSITIVE true.
        Direction.Axis axis = state.func_177229_b(BlockStateProperties.field_208199_z);

        BlockPos pos1 = (axis == Direction.Axis.Z ? pos.func_177968_d() : pos.func_177976_e());
        BlockPos pos2 = (axis == Direction.Axis.Z ? pos.func_177978_c() : pos.func_177974_f());
        BlockState otherState1 = world.func_180495_p(pos1);
        BlockState otherState2 = world.func_180495_p(pos2);

        boolean hasConnectionActive1 = otherState1.func_203425_a(this) && axis == otherState1.func_177229_b(BlockStateProperties.field_208199_z) && otherState1.func_177229_b(ModBlockStateProperties.POSITIVE);
        boolean hasConnectionActive2 = otherState2.func_203425_a(this) && axis == otherState2.func_177229_b(BlockStateProperties.field_208199_z) && otherState2.func_177229_b(ModBlockStateProperties.NEGATIVE);

        // The state is written with func_175656_a on every call, even when neither flag changed.
        // The lit value and the axis are kept from the incoming state.
        world.func_175656_a(pos, state.func_206870_a(ModBlockStateProperties.NEGATIVE, !hasConnectionActive2).func_206870_a(ModBlockStateProperties.POSITIVE, !hasConnectionActive1));
    }
}

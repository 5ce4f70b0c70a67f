/*
 * Forms the powered base of a steel-post signal. It samples the redstone power at its own position
 * and writes it, together with an on/off indicator, into its INBTTunnel data. After each write it
 * notifies the block above so that block can read the data. Placement schedules one block tick,
 * and the tick and later neighbour changes both run setupData.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.tileentity.interfaces.INBTTunnel;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostSignalBaseBlock extends SteelPostBaseBlock {
    public SteelPostSignalBaseBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Both shapes are a full-width 2-pixel slab with a housing from y 2 to 16 on top. The
        // housing is 12 wide and 10 deep, and its x and z spans swap for east and west facings.
        // Any other facing uses the north and south shape.
        switch (state.func_177229_b(FACING)) {
            default:
            case NORTH:
            case SOUTH:
                return VoxelShapes.func_197872_a(func_208617_a(0.D, 0.D, 0.D, 16.D, 2.D, 16.D), func_208617_a(2.D, 2.D, 3.D, 14.D, 16.D, 13.D));
            case EAST:
            case WEST:
                return VoxelShapes.func_197872_a(func_208617_a(0.D, 0.D, 0.D, 16.D, 2.D, 16.D), func_208617_a(3.D, 2.D, 2.D, 13.D, 16.D, 14.D));
        }
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        Direction facing = context.func_195992_f().func_176734_d();
        FluidState fluidstate = context.func_195991_k().func_204610_c(context.func_195995_a());

        BlockState state = this.func_176223_P()
            .func_206870_a(FACING, facing)
            .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
        // A tick is scheduled one game tick after placement, so data setup runs once the block is
        // actually in the world.
        context.func_195991_k().func_205220_G_().func_205360_a(context.func_195995_a(), state.func_177230_c(), 1);
        return state;
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Passing the position below as the source makes the tick pass the from-above check in
        // setupData.
        setupData(state, world, pos, pos.func_177977_b());
    }

    @Override
    protected void setupData(BlockState state, World world, BlockPos pos, BlockPos neighborPos) {
        // Changes coming from the block above are ignored. setupData itself notifies the block
        // above, so without this check the update could bounce straight back down.
        if (neighborPos.equals(pos.func_177984_a())) return;

        INBTTunnel.Block.tryGetData(world, pos).ifPresent(data -> {
            // Power is the value the world reports at this position. IndicatorOn is true for any
            // level above 0, so a power of 1 and a power of 15 both switch it on.
            int power = world.func_175687_A(pos);
            data.func_74757_a("IndicatorOn", power > 0);
            data.func_74768_a("Power", power);

            world.func_190524_a(pos.func_177984_a(), state.func_177230_c(), pos);
        });
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving) {
        setupData(state, world, pos, neighborPos);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result) {
        // Right-clicking the base does nothing here and passes the interaction on.
        return ActionResultType.PASS;
    }

    @Override
    public void screw(ItemUseContext use) {
        screwSpecialBase(use);
    }
}

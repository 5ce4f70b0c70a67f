/*
 * Extends the steel post base with four boolean properties: field_208194_u holds the redstone
 * power last seen, START and RUN mark the phases of a sequence, and ARM_DELAY selects a timed
 * variant. Neighbour changes on the server compare field_208194_u with the current redstone signal
 * and update the state, scheduling ticks that finish each phase. After each change setupData
 * copies START and RUN into the data found through INBTTunnel and notifies the block above.
 * Screwing toggles ARM_DELAY, or for a sneaking player turns the base back into a plain post, and
 * right-clicking does nothing.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.keys_and_leds_core.util.SafeBlockState;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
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
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import org.jetbrains.annotations.Nullable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostCrossingBaseBlock extends SteelPostBaseBlock
{
    public SteelPostCrossingBaseBlock(AbstractBlock.Properties properties)
    {
        super(properties);
        // Replaces the default set by the superclass so that it also covers the four extra
        // properties, all false.
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(ModBlockStateProperties.field_208194_u, false)
                .func_206870_a(ModBlockStateProperties.START, false)
                .func_206870_a(ModBlockStateProperties.RUN, false)
                .func_206870_a(ModBlockStateProperties.ARM_DELAY, false)
        );
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // Keeps FACING and WATERLOGGED from the superclass and adds the four booleans.
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.field_208194_u, ModBlockStateProperties.START, ModBlockStateProperties.RUN, ModBlockStateProperties.ARM_DELAY);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use)
    {
        // Same as the base's placement, but all four booleans start false whatever the current
        // redstone power.
        Direction facing = use.func_195992_f().func_176734_d();
        FluidState fluidstate = use.func_195991_k().func_204610_c(use.func_195995_a());

        return this.func_176223_P()
                .func_206870_a(FACING, facing)
                .func_206870_a(ModBlockStateProperties.field_208194_u, false)
                .func_206870_a(ModBlockStateProperties.START, false)
                .func_206870_a(ModBlockStateProperties.RUN, false)
                .func_206870_a(ModBlockStateProperties.ARM_DELAY, false)
                .func_206870_a(WATERLOGGED, fluidstate.func_206886_c() == Fluids.field_204546_a);
    }

    @Override
    protected void setupData(BlockState state, World world, BlockPos pos, BlockPos neighborPos)
    {
        // When the triggering neighbour is the block directly above, neither the data is written
        // nor that block notified back.
        if (neighborPos.equals(pos.func_177984_a()))
            return;

        // Runs only when tryGetData yields data; IndicatorOn and Start both take START, and a
        // property the state can't supply reads as false.
        INBTTunnel.Block.tryGetData(world, pos).ifPresent((data) -> {
            boolean start = SafeBlockState.of(state).getValue(ModBlockStateProperties.START).orElse(false);
            data.func_74757_a("IndicatorOn", start);
            data.func_74757_a("Start", start);
            data.func_74757_a("Run", SafeBlockState.of(state).getValue(ModBlockStateProperties.RUN).orElse(false));
            // Sends a neighbour update from this position to the block above.
            world.func_190524_a(pos.func_177984_a(), state.func_177230_c(), pos);
        });
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean isMoving)
    {
        // State changes run on the server only.
        if (world.field_72995_K)
            return;

        boolean powered = state.func_177229_b(ModBlockStateProperties.field_208194_u);
        boolean neighborPowered = world.func_175640_z(pos);
        // Updates that leave field_208194_u matching the redstone signal change nothing.
        if (powered == neighborPowered)
            return;

        BlockState updated = state;
        // With ARM_DELAY, phases run on 100-tick waits: power arriving while START is off sets
        // field_208194_u and START, and the scheduled tick sets RUN if power is still there.
        if (updated.func_177229_b(ModBlockStateProperties.ARM_DELAY))
        {
            if (neighborPowered && !updated.func_177229_b(ModBlockStateProperties.START))
            {
                updated = updated.func_206870_a(ModBlockStateProperties.field_208194_u, true)
                        .func_206870_a(ModBlockStateProperties.START, true);
                world.func_205220_G_().func_205360_a(pos, this, 100);
            }
            else if (updated.func_177229_b(ModBlockStateProperties.RUN))
            {
                updated = updated.func_206870_a(ModBlockStateProperties.field_208194_u, false)
                        .func_206870_a(ModBlockStateProperties.RUN, false);
                world.func_205220_G_().func_205360_a(pos, this, 100);
            }
        }
        else
        {
            // Without ARM_DELAY, power on sets field_208194_u and START at once; power off clears
            // field_208194_u and leaves START on until a tick 4 game ticks later.
            if (neighborPowered)
            {
                updated = updated.func_206870_a(ModBlockStateProperties.field_208194_u, true)
                        .func_206870_a(ModBlockStateProperties.START, true);
            }
            else
            {
                updated = updated.func_206870_a(ModBlockStateProperties.field_208194_u, false);
                world.func_205220_G_().func_205360_a(pos, this, 4);
            }
        }
        // The state is written even when no branch changed it, and setupData gets the real
        // neighbour position so a change from the block above is not echoed back.
        world.func_175656_a(pos, updated);
        setupData(updated, world, pos, neighborPos);
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando)
    {
        boolean neighborPowered = world.func_175640_z(pos);
        BlockState updated;
        // Example with ARM_DELAY: power on at tick 0 sets START, RUN follows at tick 100; power
        // off at tick 300 clears RUN, and START clears at tick 400.
        if (state.func_177229_b(ModBlockStateProperties.ARM_DELAY))
        {
            if (state.func_177229_b(ModBlockStateProperties.field_208194_u))
            {
                // Still powered at the end of the 100-tick wait, so the RUN phase begins.
                if (neighborPowered)
                {
                    updated = state.func_206870_a(ModBlockStateProperties.RUN, true);
                    world.func_175656_a(pos, updated);
                }
                else
                {
                    // Power went away during the wait: clear field_208194_u and RUN and wait
                    // another 100 ticks before clearing START.
                    updated = state.func_206870_a(ModBlockStateProperties.field_208194_u, false)
                            .func_206870_a(ModBlockStateProperties.RUN, false);
                    world.func_175656_a(pos, updated);
                    world.func_205220_G_().func_205360_a(pos, this, 100);
                }
            }
            else
            {
                if (!neighborPowered)
                {
                    // The closing wait ended without power, so START goes off and the sequence is
                    // over.
                    updated = state.func_206870_a(ModBlockStateProperties.START, false);
                    world.func_175656_a(pos, updated);
                }
                else
                {
                    // Power came back during the closing wait, so the sequence restarts with a new
                    // 100-tick wait.
                    updated = state.func_206870_a(ModBlockStateProperties.field_208194_u, true)
                            .func_206870_a(ModBlockStateProperties.START, true);
                    world.func_175656_a(pos, updated);
                    world.func_205220_G_().func_205360_a(pos, this, 100);
                }
            }
        }
        else
        {
            // Without ARM_DELAY the tick clears START whatever the current signal is.
            updated = state.func_206870_a(ModBlockStateProperties.START, false);
            world.func_175656_a(pos, updated);
        }
        // Passing pos as neighbour means the check for the block above never skips this call.
        setupData(updated, world, pos, pos);
    }

    @Override
    public void screw(ItemUseContext use)
    {
        @Nullable PlayerEntity player = use.func_195999_j();
        if (player == null) return;

        // Sneaking hands over to screwSpecialBase, which turns the base back into a plain post.
        if (player.func_225608_bj_())
        {
            this.screwSpecialBase(use);
            return;
        }

        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        // Otherwise ARM_DELAY flips, and field_208194_u and START are reset to the current signal
        // so the next neighbour change starts from a matching state, while RUN is left as it was;
        // for example, unpowered with ARM_DELAY off gives ARM_DELAY on and both others false.
        BlockState updated = state.func_235896_a_(ModBlockStateProperties.ARM_DELAY);
        boolean neighborPowered = world.func_175640_z(pos);
        updated = updated
                .func_206870_a(ModBlockStateProperties.field_208194_u, neighborPowered)
                .func_206870_a(ModBlockStateProperties.START, neighborPowered);
        world.func_175656_a(pos, updated);
        setupData(updated, world, pos, pos);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult result)
    {
        // Right-clicking does nothing, which turns off the box swap inherited from
        // SteelPostBaseBlock.
        return ActionResultType.PASS;
    }
}

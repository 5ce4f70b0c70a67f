/*
 * Drives a three-aspect dwarf signal, left-hand version, from redstone power: stop, restricting or
 * slow clear, plus off when unpowered. A neighbour change compares the stored power with the
 * current power. It applies the new state directly when the signal was dark, and otherwise
 * schedules a tick 4 game ticks later. The tick recomputes the state through getLightPosition from
 * the power present at that moment.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USPRRDwarfSignal3PositionsLeft;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class USPRRDwarf3PositionSignalLeftBlock extends GenericUSPRRDwarfSignalBlock {

    public USPRRDwarf3PositionSignalLeftBlock(AbstractBlock.Properties builder) {
        // The default state starts dark, with the aspect OFF. This requires func_206840_a to
        // register that property.
        super(builder);
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT, USPRRDwarfSignal3PositionsLeft.OFF));
    }


    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The parent's properties are registered first, then this block's three-aspect property is
        // added.
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT);
    }

    @SuppressWarnings("deprecation")
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        // The current power is compared with the power saved in the state; a matching value means
        // no redraw.
        int neighborSignal = this.getNeighborSignal(world, pos);
        int signal = state.func_177229_b(BlockStateProperties.field_208136_ak);
        if (signal != neighborSignal) {
            // A dark signal switches immediately. A lit signal waits for the scheduled tick, which
            // reads the power again, so only the power at tick time counts.
            if (signal == 0) {
                world.func_180501_a(pos, this.getLightPosition(state, neighborSignal), 2);
            } else {
                world.func_205220_G_().func_205360_a(pos, this, 4);
            }
        }

        // If the block can no longer stay at this position, it drops its items and is removed;
        // this check runs on every neighbour change.
        if (!this.func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }

    }

    @Override
    protected BlockState getLightPosition(BlockState state, int signal) {
        // The power is saved with the aspect, so the neighbour-change comparison has something to
        // read back.
        BlockState newState = state.func_206870_a(BlockStateProperties.field_208136_ak, signal);

        // Zero power leaves the lamp unlit with the aspect OFF.
        if (signal == 0) {
            return newState.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT, USPRRDwarfSignal3PositionsLeft.OFF)
                    .func_206870_a(BlockStateProperties.field_208190_q, false);
        }

        newState = newState.func_206870_a(BlockStateProperties.field_208190_q, true);

        // Non-zero power picks an aspect by power modulo 3. For example, power 1 gives STOP, power
        // 2 gives RESTRICTING, power 3 gives SLOW_CLEAR and power 13 gives STOP (13 % 3 = 1).
        switch (signal % 3) {
            case 0:
                return newState.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT, USPRRDwarfSignal3PositionsLeft.SLOW_CLEAR);
            case 1:
                return newState.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT, USPRRDwarfSignal3PositionsLeft.STOP);
            case 2:
                return newState.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_3_POSITIONS_LEFT, USPRRDwarfSignal3PositionsLeft.RESTRICTING);
            default:
                return newState;
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Runs when the tick scheduled by the neighbour change fires. It rebuilds the state from
        // the current power and writes with flag 2 so clients get the change.
        world.func_180501_a(pos, this.getLightPosition(state, this.getNeighborSignal(world, pos)), 2);
    }
}

/*
 * Dwarf signal that turns the strongest redstone power around it into a lit flag, a stored power
 * level and one of four position aspects. On a neighbour change, getNeighborSignal is compared
 * with the stored power. A rise from zero goes straight through getLightPosition. Any other change
 * schedules a tick four game ticks later, and that tick reads the neighbours again, so only the
 * power present then is applied.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USPRRDwarfSignalPositions;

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
public class GenericUSPRRDwarfPositionSignalBlock extends GenericUSPRRDwarfSignalBlock {
    public GenericUSPRRDwarfPositionSignalBlock(AbstractBlock.Properties builder) {
        super(builder);
        // Every new state starts at the OFF aspect, on top of the defaults the parent constructor
        // sets.
        func_180632_j(func_176223_P()
                .func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS, USPRRDwarfSignalPositions.OFF));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Keeps the parent's properties and adds the aspect property. The constructor sets the
        // aspect with with(), which needs the property to be registered here first.
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS);
    }

    public void func_220069_a(BlockState state, World world, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        int neighborSignal = getNeighborSignal(world, pos);
        int signal = state.func_177229_b(BlockStateProperties.field_208136_ak);
        if (signal != neighborSignal) {
            // Power coming on from zero is shown at once; other changes wait for the scheduled
            // tick so the value is read again when the tick runs.
            if (signal == 0) {
                world.func_180501_a(pos, getLightPosition(state, neighborSignal), 2);
            } else {
                world.func_205220_G_().func_205360_a(pos, this, 4);
            }
        }
        // This check runs even when the power is unchanged, so losing the sturdy block underneath
        // drops the signal at the next neighbour update.
        if (!func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, isMoving);
        }
    }

    @Override
    protected BlockState getLightPosition(BlockState state, int signal) {
        BlockState updated = state.func_206870_a(BlockStateProperties.field_208136_ak, signal);
        if (signal == 0) {
            return updated.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS, USPRRDwarfSignalPositions.OFF)
                    .func_206870_a(BlockStateProperties.field_208190_q, false);
        } else {
            updated = updated.func_206870_a(BlockStateProperties.field_208190_q, true);

            // The aspect follows power modulo 4: 4, 8 and 12 give SLOW_CLEAR; 1, 5, 9 and 13 give
            // STOP; 2, 6, 10 and 14 give RESTRICTING; 3, 7, 11 and 15 give SLOW_APPROACH. For
            // example, power 6 gives 6 % 4 = 2, so RESTRICTING.
            switch (signal % 4) {
                case 0:
                    return updated.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS, USPRRDwarfSignalPositions.SLOW_CLEAR);
                case 1:
                    return updated.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS, USPRRDwarfSignalPositions.STOP);
                case 2:
                    return updated.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS, USPRRDwarfSignalPositions.RESTRICTING);
                case 3:
                    return updated.func_206870_a(ModBlockStateProperties.US_PRR_DWARF_SIGNAL_POSITIONS, USPRRDwarfSignalPositions.SLOW_APPROACH);
                // This case needs a negative signal, and getNeighborSignal starts its maximum at
                // 0, so it never passes one.
                default:
                    return updated;
            }
        }
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rando) {
        // Unlike the parent tick, this one recomputes the aspect as well as power and lit. Flag 2
        // sends the change to clients.
        world.func_180501_a(pos, getLightPosition(state, getNeighborSignal(world, pos)), 2);
    }
}

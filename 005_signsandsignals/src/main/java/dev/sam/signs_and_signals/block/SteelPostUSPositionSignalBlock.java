/*
 * Maps an integer signal onto the four positions of US_SIGNAL_POSITIONS for a steel-post signal
 * block. The property is added to the state definition and defaults to OFF. getLightPosition sets
 * it together with SIGNAL_POWER and the vanilla boolean field_208190_q. getSignalProperty and
 * getSignalBlock expose the property and the block registered under us_position_signal, which the
 * color subclass overrides by key only.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USSignalPositions;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostUSPositionSignalBlock extends GenericSteelPostSignalBlock {
    public SteelPostUSPositionSignalBlock(AbstractBlock.Properties builder) {
        super(builder);
        // The default state gets US_SIGNAL_POSITIONS set to OFF, so a new block starts dark.
        BlockState state = this.func_176223_P();
        state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_POSITIONS, USSignalPositions.OFF);
        this.func_180632_j(state);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // Parent properties first, then this one. Without it, the constructor and getLightPosition
        // could not set US_SIGNAL_POSITIONS on a state.
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.US_SIGNAL_POSITIONS);
    }

    @Override
    protected BlockState getLightPosition(BlockState state, int signal) {
        // SIGNAL_POWER keeps the raw signal value, including 0.
        state = state.func_206870_a(ModBlockStateProperties.SIGNAL_POWER, signal);
        // A signal of 0 returns at once with OFF and field_208190_q false, so the modulo cases
        // only handle non-zero signals.
        if (signal == 0)
            return state.func_206870_a(ModBlockStateProperties.US_SIGNAL_POSITIONS, USSignalPositions.OFF).func_206870_a(BlockStateProperties.field_208190_q, false);
        state = state.func_206870_a(BlockStateProperties.field_208190_q, true);
        // Positive signals cycle through four aspects: 1 gives STOP, 2 gives RESTRICTING, 3 gives
        // APPROACH, 4 gives CLEAR, 5 gives STOP.
        switch (signal % 4) {
            case 0:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_POSITIONS, USSignalPositions.CLEAR);
                break;
            case 1:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_POSITIONS, USSignalPositions.STOP);
                break;
            case 2:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_POSITIONS, USSignalPositions.RESTRICTING);
                break;
            case 3:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_POSITIONS, USSignalPositions.APPROACH);
                break;
        }
        return state;
    }

    @Override
    public Block getSignalBlock() {
        return SignsAndSignals.BLOCKS.get("us_position_signal");
    }

    @Override
    public Property<?> getSignalProperty() {
        return ModBlockStateProperties.US_SIGNAL_POSITIONS;
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        // Same registry key as getSignalBlock, so the stack and the signal block agree.
        return new ItemStack(SignsAndSignals.BLOCKS.get("us_position_signal"));
    }
}

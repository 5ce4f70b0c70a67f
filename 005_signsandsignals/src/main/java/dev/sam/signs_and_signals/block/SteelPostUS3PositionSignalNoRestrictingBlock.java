/*
 * Turns an integer signal into one position of US_SIGNAL_3_POSITIONS_NO_RESTRICTING on a
 * steel-post signal block. The property is added to the state definition and defaults to OFF.
 * getLightPosition then sets it together with SIGNAL_POWER and the vanilla boolean field_208190_q.
 * getSignalProperty and getSignalBlock expose the property and the block registered under
 * us_3_position_signal_no_restricting.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USSignal3PositionsNoRestricting;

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
public class SteelPostUS3PositionSignalNoRestrictingBlock extends GenericSteelPostSignalBlock {
    public SteelPostUS3PositionSignalNoRestrictingBlock(AbstractBlock.Properties builder) {
        super(builder);
        // The property starts as OFF and the result is stored as the default state, so a fresh
        // block shows no aspect.
        BlockState state = this.func_176223_P();
        state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING, USSignal3PositionsNoRestricting.OFF);
        this.func_180632_j(state);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder)
    {
        // Parent properties come first. This property must be registered here before the
        // constructor or getLightPosition can set it on a state.
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING);
    }

    @Override
    protected BlockState getLightPosition(BlockState state, int signal) {
        state = state.func_206870_a(ModBlockStateProperties.SIGNAL_POWER, signal);
        // Signal 0 means dark: the position is OFF and field_208190_q is false, and the modulo
        // mapping is skipped.
        if (signal == 0)
            return state.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING, USSignal3PositionsNoRestricting.OFF).func_206870_a(BlockStateProperties.field_208190_q, false);
        state = state.func_206870_a(BlockStateProperties.field_208190_q, true);
        // Positive signals cycle through three aspects: 1 gives STOP, 2 gives APPROACH, 3 gives
        // CLEAR, 4 gives STOP again.
        switch (signal % 3) {
            case 0:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING, USSignal3PositionsNoRestricting.CLEAR);
                break;
            case 1:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING, USSignal3PositionsNoRestricting.STOP);
                break;
            case 2:
                state = state.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING, USSignal3PositionsNoRestricting.APPROACH);
                break;
        }
        return state;
    }

    @Override
    public Block getSignalBlock() {
        // Looked up by registry name on each call. The same key is used by func_185473_a below.
        return SignsAndSignals.BLOCKS.get("us_3_position_signal_no_restricting");
    }

    @Override
    public Property<?> getSignalProperty() {
        return ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_RESTRICTING;
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        return new ItemStack(SignsAndSignals.BLOCKS.get("us_3_position_signal_no_restricting"));
    }
}

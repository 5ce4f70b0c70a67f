/*
 * Drives a US three-aspect signal head with no approach aspect on a steel post. It maps the
 * received signal strength to an aspect and a lit flag. The inherited GenericSteelPostSignalBlock
 * logic gets the matching signal block and aspect property from the two getters.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USSignal3PositionsNoApproach;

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
public class SteelPostUS3PositionSignalNoApproachBlock extends GenericSteelPostSignalBlock {
    public SteelPostUS3PositionSignalNoApproachBlock(AbstractBlock.Properties builder) {
        super(builder);
        // New states start with the aspect OFF, which matches the unlit result getLightPosition
        // gives for a signal of 0.
        this.func_180632_j(this.func_176223_P().func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.OFF));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH);
    }

    @Override
    protected BlockState getLightPosition(BlockState state, int signal) {
        // The raw signal is always stored in SIGNAL_POWER, whichever aspect is chosen.
        BlockState updated = state.func_206870_a(ModBlockStateProperties.SIGNAL_POWER, signal);

        if (signal == 0) {
            return updated.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.OFF).
                func_206870_a(BlockStateProperties.field_208190_q, false);
        }

        updated = updated.func_206870_a(BlockStateProperties.field_208190_q, true);
        // Any non-zero signal lights the head, and the aspect cycles with the remainder mod 3. For
        // example, 1, 4, 7, 10 and 13 give STOP; 2, 5, 8, 11 and 14 give RESTRICTING; and 3, 6, 9,
        // 12 and 15 give CLEAR.
        switch (signal % 3) {
            case 0: return updated.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.CLEAR);
            case 1: return updated.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.STOP);
            case 2: return updated.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.RESTRICTING);
            // A negative signal gives a negative remainder in Java and lands here. The head is
            // then lit, but the aspect stays as it was.
            default: return updated;
        }
    }

    @Override
    public Block getSignalBlock() {
        // The registered us_3_position_signal_no_approach block is what the inherited signal logic
        // treats as the matching signal block.
        return SignsAndSignals.BLOCKS.get("us_3_position_signal_no_approach");
    }

    @Override
    public Property<?> getSignalProperty() {
        return ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH;
    }

    @Override
    public ItemStack func_185473_a(IBlockReader world, BlockPos pos, BlockState state) {
        return new ItemStack(SignsAndSignals.BLOCKS.get("us_3_position_signal_no_approach"));
    }
}

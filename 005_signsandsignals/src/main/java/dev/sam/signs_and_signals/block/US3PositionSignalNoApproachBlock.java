/*
 * Turns redstone power at a wall-mounted signal into one of three lamp aspects: stop, restricting
 * or clear, with no approach aspect. Placement and the scheduled tick both read the current power
 * through getNeighborSignal and hand it to getLightPosition. That method writes the raw power, the
 * lit flag and the aspect into the state in one step, so the three never disagree.
 */
package dev.sam.signs_and_signals.block;

import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.state.properties.ModBlockStateProperties;
import dev.sam.signs_and_signals.state.properties.USSignal3PositionsNoApproach;

import java.util.Random;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class US3PositionSignalNoApproachBlock extends GenericWallSignalBlock {

    /**
     * The default state starts dark, with the aspect OFF. Setting this property only works because
     * func_206840_a adds it to the state container.
     */
    public US3PositionSignalNoApproachBlock(AbstractBlock.Properties builder, Item.Properties properties) {
        super(builder, properties);
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.OFF));
    }


    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // The parent's properties are registered first so they stay part of the state, then this
        // block's aspect property is added.
        super.func_206840_a(builder);
        builder.func_206894_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        // The power is read at the target position during placement, so a signal placed beside an
        // already powered source shows its aspect at once. Facing comes from the clicked face and
        // is applied after the aspect.
        int signal = getNeighborSignal(use.func_195991_k(), use.func_195995_a());
        return getLightPosition(this.func_176223_P(), signal).func_206870_a(field_185512_D, getClickedHorizontalFace(use));
    }

    @Override
    protected BlockState getLightPosition(BlockState state, int signal) {
        // The raw power is stored too, so later power checks can compare against it.
        BlockState newState = state.func_206870_a(BlockStateProperties.field_208136_ak, signal);

        // Power 0 means unpowered: the aspect is OFF and the lamp is unlit.
        if (signal == 0) {
            return newState.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.OFF)
                    .func_206870_a(BlockStateProperties.field_208190_q, false);
        }

        newState = newState.func_206870_a(BlockStateProperties.field_208190_q, true);

        // Any non-zero power picks an aspect by power modulo 3, so it cycles as power rises. For
        // example, power 1 gives STOP, power 5 gives RESTRICTING (5 % 3 = 2) and power 15 gives
        // CLEAR (15 % 3 = 0).
        switch (signal % 3) {
            case 0:
                return newState.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.CLEAR);
            case 1:
                return newState.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.STOP);
            case 2:
                return newState.func_206870_a(ModBlockStateProperties.US_SIGNAL_3_POSITIONS_NO_APPROACH, USSignal3PositionsNoApproach.RESTRICTING);
            default:
                return newState;
        }
    }

    @Override
    protected Block getPostBlock() {
        // The post is looked up by registry key, and the colour subclass overrides only this key.
        return SignsAndSignals.BLOCKS.get("steel_post_us_3_position_signal_no_approach");
    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // The tick reads the power again at this moment instead of trusting the stored value. It
        // writes with flag 2, which sends the change to clients.
        world.func_180501_a(pos, this.getLightPosition(state, this.getNeighborSignal(world, pos)), 2);
    }
}

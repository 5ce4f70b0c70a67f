package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.state.properties.FacingExclusive;
import dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

import org.jetbrains.annotations.Nullable;

/**
 * Tappable log.
 * <br><br>
 * Tool interactions removes the log and gives the stripped log.
 *
 * @see net.minecraftforge.common.extensions.IForgeBlock#getToolModifiedState(BlockState, World, BlockPos, PlayerEntity, ItemStack, ToolType) getToolModifiedState
 * @see FlammableLogBlock FlammableLogBlock
 */
public class TappableLogBlock extends FlammableLogBlock {

    /**
     * The stripped block is fetched on axe use. Its state must have the axis, NATURAL and
     * field_208169_V, because all three are set on it.
     */
    private final Supplier<Block> strippedBlock;

    /**
     * Construct a new TappableLog with a {@link FlammableLogBlock FlammableLogBlock}.
     *
     * @param builder properties.
     * @param block stripped block.
     * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
     */
    public TappableLogBlock(AbstractBlock.Properties builder, Supplier<Block> block) {
        super(builder);
        this.strippedBlock = block;
        // NATURAL defaults to false, so only states that explicitly set it true strip into a log
        // that can age.
        this.func_180632_j(
                this.func_176223_P().func_206870_a(field_176298_M, Direction.Axis.Y)
                        .func_206870_a(ModBlockStateProperties.NATURAL, false)
                        .func_206870_a(ModBlockStateProperties.FACING_EXCLUSIVE, FacingExclusive.NONE)
        );
    }

    /**
     * Handle state manager.
     *
     * @param state state manager.
     * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
     */
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        // All three must be registered, because the constructor sets all three.
        state.func_206894_a(
                field_176298_M, ModBlockStateProperties.NATURAL, ModBlockStateProperties.FACING_EXCLUSIVE
        );
    }

    /**
     * Handle tool interactions.
     *
     * @param state state of access.
     * @param world world of access.
     * @param pos position of access.
     * @param player player interacting.
     * @param stack stack used to interact.
     * @param toolType tool type used to interact.
     * @return modified state for tool used.
     * @see StrippableFlammableLogBlock StrippableFlammableLogBlock
     */
    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType) {
        // Only axes strip the log. Any other tool returns null, which Forge treats as no change.
        if(toolType != ToolType.AXE) return null;
        Direction.Axis axis = state.func_177229_b(field_176298_M);
        boolean natural = state.func_177229_b(ModBlockStateProperties.NATURAL);
        // A natural log strips to age 3, ready to tap at once. Any other log strips to 0 and, with
        // NATURAL false, never ages. FACING_EXCLUSIVE is not carried over.
        int age = natural ? 3 : 0;
        return this.strippedBlock.get().func_176223_P()
                .func_206870_a(field_176298_M, axis)
                    .func_206870_a(ModBlockStateProperties.NATURAL, natural)
                        .func_206870_a(BlockStateProperties.field_208169_V, age);
    }

}

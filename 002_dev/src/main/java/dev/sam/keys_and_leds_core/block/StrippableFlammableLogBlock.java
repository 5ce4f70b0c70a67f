package dev.sam.keys_and_leds_core.block;

import java.util.function.Supplier;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

import org.jetbrains.annotations.Nullable;

/**
 * Strippable log.
 * <br><br>
 * Tool interactions removes the log and gives the stripped log.
 *
 * @see net.minecraftforge.common.extensions.IForgeBlock#getToolModifiedState(BlockState, World, BlockPos, PlayerEntity, ItemStack, ToolType) getToolModifiedState
 * @see FlammableLogBlock FlammableLogBlock
 */
public class StrippableFlammableLogBlock extends FlammableLogBlock {

    /**
     * The stripped block is fetched only when an axe is used, so it does not have to exist yet
     * when this constructor runs.
     */
    private final Supplier<Block> strippedBlock;

    /**
     * Construct a new strippable log with a {@link FlammableLogBlock FlammableLogBlock}.
     *
     * @param builder properties.
     * @param block stripped block.
     * @see FlammableLogBlock FlammableLogBlock
     */
    public StrippableFlammableLogBlock(AbstractBlock.Properties builder, Supplier<Block> block) {
        super(builder);
        this.strippedBlock = block;
        this.func_180632_j(this.func_176223_P().func_206870_a(field_176298_M, Direction.Axis.Y));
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
     * @see net.minecraft.block.RotatedPillarBlock RotatedPillarBlock
     */
    @Nullable
    @Override
    public BlockState getToolModifiedState(BlockState state, World world, BlockPos pos, PlayerEntity player, ItemStack stack, ToolType toolType) {
        // Only axes strip the log. Any other tool returns null, which Forge treats as no change.
        if(toolType != ToolType.AXE) return null;
        Direction.Axis axis = state.func_177229_b(field_176298_M);
        // The axis is carried over so the stripped log keeps its orientation. Every other property
        // of the stripped block stays at its default.
        return this.strippedBlock.get().func_176223_P().func_206870_a(field_176298_M, axis);
    }

}

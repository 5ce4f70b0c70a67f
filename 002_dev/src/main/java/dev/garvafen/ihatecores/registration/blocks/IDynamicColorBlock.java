/*
 * Marks blocks that compute their tint from state, and offers static helpers to detect such a
 * block, wrap its color method for BlockMap, and reuse the same color for the block's item stack.
 */
package dev.garvafen.ihatecores.registration.blocks;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;

public interface IDynamicColorBlock {
    static boolean test(Block block) {
        return block instanceof IDynamicColorBlock;
    }

    static Optional<IDynamicColorBlock> tryGet(Block block) {
        return test(block)
                ? Optional.of((IDynamicColorBlock) block)
                : Optional.empty();
    }

    static Optional<IBlockColorWrapper> tryGetColor(Block block) {
        // The method reference binds the block's four-argument getColor into an
        // IBlockColorWrapper; any other block gives an empty Optional.
        return tryGet(block).map(b -> b::getColor);
    }

    static int getColor(ItemStack stack, int tintIndex, IBlockColorWrapper getter) {
        Item item = stack.func_77973_b();
        // A stack whose item is not a BlockItem gets its tintIndex back as the color, so tint
        // index 0 yields 0; otherwise the default state is colored with null world and position.
        if (!(item instanceof BlockItem))
            return tintIndex;
        Block block = ((BlockItem) item).func_179223_d();
        BlockState defaultState = block.func_176223_P();
        return getter.getColor(defaultState, null, null, tintIndex);
    }

    int getColor(BlockState state, @Nullable IBlockDisplayReader world, @Nullable BlockPos pos, int tintIndex);

    default int getColor(ItemStack stack, int tintIndex) {
        return getColor(stack, tintIndex, this::getColor);
    }
}

/*
 * When used on a block, the item reads the block at the clicked position; if that block implements
 * ITappable, it hands the whole use context to the block's tap and reports success.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.block.interfaces.ITappable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.jetbrains.annotations.NotNull;

public class SapPanItem extends Item {
    public SapPanItem(Properties properties) {
        super(properties);
    }

    public @NotNull ActionResultType func_195939_a(@NotNull ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();
        // Only the block's type is checked, not its state properties; SUCCESS follows tap whatever
        // tap did, and any other block gives FAIL.
        if (block instanceof ITappable) {
            ((ITappable) block).tap(use);
            return ActionResultType.SUCCESS;
        }

        return ActionResultType.FAIL;
    }
}

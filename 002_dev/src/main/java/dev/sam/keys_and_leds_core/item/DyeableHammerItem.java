/*
 * Gives the hammer a use action. Using it on Blocks.field_150383_bp runs IDyeableToolItem's
 * cleanTool, and any other block returns SUCCESS with nothing changed.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.item.interfaces.IDyeableToolItem;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.IItemTier;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DyeableHammerItem extends HammerItem implements IDyeableToolItem {
    public DyeableHammerItem(IItemTier tier, float attackDamageIn, float attackSpeedIn, Properties builder) {
        super(tier, attackDamageIn, attackSpeedIn, builder);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        // Only this exact block triggers cleanTool. The test compares the block itself, so every
        // state of that block counts.
        if(block == Blocks.field_150383_bp) {
            return cleanTool(use);
        }
        return ActionResultType.SUCCESS;
    }
}

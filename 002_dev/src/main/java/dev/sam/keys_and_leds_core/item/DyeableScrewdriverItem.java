/*
 * Routes screwdriver use. Blocks.field_150383_bp goes to IDyeableToolItem's cleanTool, and every
 * other block goes to screw(use), whose result is returned unchanged.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.item.interfaces.IDyeableToolItem;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class DyeableScrewdriverItem extends ScrewdriverItem implements IDyeableToolItem {
    public DyeableScrewdriverItem(Properties builder) {super(builder);}

    @Override
    public ActionResultType func_195939_a(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        // This check comes first, so screw is never called on this block.
        if(block == Blocks.field_150383_bp) {
            return cleanTool(use);
        }
        return screw(use);
    }
}

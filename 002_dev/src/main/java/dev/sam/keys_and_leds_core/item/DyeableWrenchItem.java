/*
 * Sends wrench use on Blocks.field_150383_bp to IDyeableToolItem's cleanTool. For any other block,
 * WrenchUtil.cycleProperty is called with the cycler map and valid properties taken from
 * WrenchItem.
 */
package dev.sam.keys_and_leds_core.item;

import dev.sam.keys_and_leds_core.block.util.WrenchUtil;
import dev.sam.keys_and_leds_core.item.interfaces.IDyeableToolItem;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class DyeableWrenchItem extends WrenchItem implements IDyeableToolItem {
    public DyeableWrenchItem(Properties builder) {super(builder);}

    @Override
    public ActionResultType func_195939_a(ItemUseContext use) {
        World world = use.func_195991_k();
        BlockPos pos = use.func_195995_a();
        BlockState state = world.func_180495_p(pos);
        Block block = state.func_177230_c();

        if(block == Blocks.field_150383_bp) {
            return cleanTool(use);
        }
        // Both calls go through super, so WrenchItem's getPropertyCyclerMap and getValidProperties
        // supply the cycling rules. cycleProperty's ActionResultType is returned as is.
        return WrenchUtil.cycleProperty(use, super.getPropertyCyclerMap(), super.getValidProperties());
    }
}

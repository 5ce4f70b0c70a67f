/*
 * Places signs through normal block-item placement, and first records each use by a player in the
 * signs-placed stat.
 */
package dev.sam.signs_and_signals.item;

import dev.sam.signs_and_signals.stats.ModStats;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SignItem extends BlockItem {
    public SignItem(Block block, Item.Properties properties) {
        super(block, properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        PlayerEntity player = context.func_195999_j();
        // With no player the use is consumed, and neither a stat nor placement happens.
        if(player == null)
            return ActionResultType.CONSUME;

        // The stat is counted before placement runs, and the result of that placement is returned
        // as is.
        player.func_195066_a(ModStats.SIGNS_PLACED);

        return super.func_195939_a(context);

    }

}

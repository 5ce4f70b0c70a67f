// Stand-in for Minecraft 1.16.5 (not the real code): places the floor block, or the wall block when clicking a side.
package net.minecraft.item;

import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.Direction;

public class WallOrFloorItem extends BlockItem {
    protected final Block field_195947_b;

    public WallOrFloorItem(Block floorBlock, Block wallBlock, Properties properties) {
        super(floorBlock, properties);
        this.field_195947_b = wallBlock;
    }

    @Nullable
    @Override
    protected BlockState func_195945_b(BlockItemUseContext context) {
        Direction face = context.func_196000_l();
        // Minecraft chooses between wall and floor by the player's nearest looking directions and
        // also checks for obstruction. This stub goes by the clicked face and places nothing on a
        // bottom face.
        if (face == Direction.DOWN) return null;
        BlockState state = (face == Direction.UP ? func_179223_d() : field_195947_b).func_196258_a(context);
        if (state == null && face != Direction.UP) state = func_179223_d().func_196258_a(context);
        return state != null && state.func_196955_c(context.func_195991_k(), context.func_195995_a()) ? state : null;
    }

    @Override
    public void func_195946_a(Map<Block, Item> blockToItemMap, Item item) {
        super.func_195946_a(blockToItemMap, item);
        blockToItemMap.put(field_195947_b, item);
    }

    @Override
    public void removeFromBlockToItemMap(Map<Block, Item> blockToItemMap, Item item) {
        super.removeFromBlockToItemMap(blockToItemMap, item);
        blockToItemMap.remove(field_195947_b);
    }
}

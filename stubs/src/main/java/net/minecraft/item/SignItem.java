// Stand-in for Minecraft 1.16.5 (not the real code): places a standing or wall sign and opens its editor.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class SignItem extends WallOrFloorItem {
    public SignItem(Properties properties, Block floorBlock, Block wallBlock) {
        super(floorBlock, wallBlock, properties);
    }

    /** A sign placed without stored text opens its editor for the player. */
    @Override
    protected boolean func_195943_a(BlockPos pos, World world, @Nullable PlayerEntity player, ItemStack stack, BlockState state) {
        boolean loaded = super.func_195943_a(pos, world, player, stack, state);
        if (!world.field_72995_K && !loaded && player != null) player.func_175141_a((SignTileEntity) world.func_175625_s(pos));
        return loaded;
    }
}

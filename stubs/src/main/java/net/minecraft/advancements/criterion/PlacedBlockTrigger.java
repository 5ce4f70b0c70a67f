// Stand-in for Minecraft 1.16.5 (not the real code): the "placed a block" advancement trigger (no advancements here).
package net.minecraft.advancements.criterion;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

public class PlacedBlockTrigger {
    public void func_193173_a(ServerPlayerEntity player, BlockPos pos, ItemStack stack) {}
}

// Stand-in for Minecraft 1.16.5 (not the real code): places a standing or wall sign.
package net.minecraft.item;

import net.minecraft.block.Block;

public class SignItem extends WallOrFloorItem {
    public SignItem(Properties properties, Block floorBlock, Block wallBlock) {
        super(floorBlock, wallBlock, properties);
    }
}

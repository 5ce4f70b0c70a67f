// Stand-in for Minecraft 1.16.5 (not the real code): a sign of some wood type, with a sign block entity.
package net.minecraft.block;

import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public abstract class AbstractSignBlock extends Block {
    private final WoodType woodType;

    protected AbstractSignBlock(AbstractBlock.Properties properties, WoodType woodType) {
        super(properties);
        this.woodType = woodType;
    }

    public WoodType func_226944_c_() { return woodType; }

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return new SignTileEntity(); }
}

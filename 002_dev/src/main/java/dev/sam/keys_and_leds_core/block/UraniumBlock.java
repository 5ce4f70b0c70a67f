package dev.sam.keys_and_leds_core.block;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.IBlockReader;

/**
 * Block of uranium.
 * <br><br>
 * Holds a uranium block entity, which gives radiation to living entities around it.
 *
 * @see dev.sam.keys_and_leds_core.block_entities.UraniumBlockEntity UraniumBlockEntity
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class UraniumBlock extends Block {

    /**
     * Construct a new Uranium block with the given properties.
     *
     * @param builder properties of the block.
     */
    public UraniumBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    /**
     * Every state of this block has a block entity.
     *
     * @param state state of the block.
     * @return true.
     */
    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    /**
     * Create the uranium block entity of this block.
     *
     * @param state state of the block.
     * @param world world of the block.
     * @return a new uranium block entity.
     */
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The type is looked up here, after registration, since blocks are created first.
        TileEntityType<?> type = KeysAndLedsCore.BLOCK_ENTITIES.get("uranium_block");
        return type.func_200968_a();
    }

}

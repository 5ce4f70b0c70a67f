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
 * Exposed uranium ore, what uranium ore turns into once touched.
 * <br><br>
 * Holds a uranium block entity, which gives radiation to living entities around it, in a
 * smaller range than a block of uranium.
 *
 * @see UraniumOreBlock UraniumOreBlock
 * @see dev.sam.keys_and_leds_core.block_entities.UraniumBlockEntity UraniumBlockEntity
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ExposedUraniumOreBlock extends Block {

    /**
     * Construct a new ExposedUraniumOre block with the given properties.
     *
     * @param builder properties of the block.
     */
    public ExposedUraniumOreBlock(AbstractBlock.Properties builder) {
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

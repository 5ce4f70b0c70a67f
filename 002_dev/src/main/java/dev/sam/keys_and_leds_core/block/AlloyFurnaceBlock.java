package dev.sam.keys_and_leds_core.block;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.containers.screens.ScreenOpener;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.stats.ModStats;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

/**
 * Alloy furnace.
 * <br><br>
 * Holds an alloy furnace block entity, whose menu it opens when used.
 *
 * @see dev.sam.keys_and_leds_core.block_entities.AlloyFurnaceBlockEntity AlloyFurnaceBlockEntity
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class AlloyFurnaceBlock extends Block {

    public AlloyFurnaceBlock(AbstractBlock.Properties builder) {
        super(builder);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The type is looked up here, after registration, since blocks are created first.
        return KeysAndLedsCore.BLOCK_ENTITIES.get("alloy_furnace").func_200968_a();
    }

    /**
     * Open the menu of the block entity on the server, which sends it to the client.
     */
    @Override
    @SuppressWarnings("deprecation")
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        if (ScreenOpener.Container.of(KeysAndLedsCore.CONTAINERS, IHateCoresIntegration.PACKETS).open(player, world.func_175625_s(pos)))
            player.func_195066_a(ModStats.INTERACT_WITH_ALLOY_FURNACE);
        return ActionResultType.CONSUME;
    }
}

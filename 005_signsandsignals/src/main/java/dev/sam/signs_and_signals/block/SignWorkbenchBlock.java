/*
 * A workbench block that always carries a block entity of the registered sign_workbench type. When
 * used on the server it asks ScreenOpener to open that entity's menu for the player, and it counts
 * a stat when the menu opens.
 */
package dev.sam.signs_and_signals.block;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.garvafen.ihatecores.registration.containers.screens.ScreenOpener;
import dev.sam.signs_and_signals.SignsAndSignals;
import dev.sam.signs_and_signals.stats.ModStats;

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
 * Sign workbench. Holds a sign_workbench block entity, whose menu it opens when used.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SignWorkbenchBlock extends Block {
    public SignWorkbenchBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        // Returns true for every state, so createTileEntity is called for every workbench placed.
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // func_200968_a is called on the type registered as sign_workbench, so the name here must
        // match the registered key.
        return SignsAndSignals.BLOCK_ENTITIES.get("sign_workbench").func_200968_a();
    }

    /**
     * Opens the menu on the server, which sends it to the client. The packet map holding
     * open_container is IHateCoresIntegration's, which SignsAndSignals.PACKETS hides.
     */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        // When world.field_72995_K is set, the method answers SUCCESS and does nothing else; only
        // the other side opens the menu and adds the stat.
        if (world.field_72995_K) return ActionResultType.SUCCESS;
        // The stat goes up only when open returns true, and the result is CONSUME either way.
        if (ScreenOpener.Container.of(SignsAndSignals.CONTAINERS, IHateCoresIntegration.PACKETS).open(player, world.func_175625_s(pos)))
            player.func_195066_a(ModStats.INTERACT_WITH_SIGN_WORKBENCH);
        return ActionResultType.CONSUME;
    }
}

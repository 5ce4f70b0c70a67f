/*
 * Defines a block that stands on the block below and carries one flag, field_208190_q, set at
 * placement by shouldBeLit. shouldBeLit applies the same test as the night detector: the
 * 12500-to-23500 window, the func_72896_J term, or a sky-light level of 7 or less. A neighbour
 * change drops the block when func_196260_a finds nothing under it to stand on. Pushing destroys
 * it, and each block gets a tile entity from BLOCK_ENTITIES under "path_light".
 */
package dev.sam.home_makers_essentials.block;

import dev.sam.home_makers_essentials.HomeMakersEssentials;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.PushReaction;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.pathfinding.PathType;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.LightType;
import net.minecraft.world.World;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class PathLightBlock extends Block {

    public PathLightBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Each path light starts with field_208190_q false; the rest of the default comes from
        // func_176223_P.
        this.func_180632_j(this.func_176223_P()
                .func_206870_a(BlockStateProperties.field_208190_q, false)
        );
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Uses one shape for every state, ignoring field_208190_q: 6 to 10 on x and z, and 0 to 12
        // high.
        return Block.func_208617_a(6.0D, 0.0D, 6.0D, 10.0D, 12.0D, 10.0D);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> state) {
        state.func_206894_a(BlockStateProperties.field_208190_q);
    }

    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext use) {
        // field_208190_q is computed once here, at the placement position. This method returns a
        // state for every placement and runs no support test.
        return  this.func_176223_P().func_206870_a(BlockStateProperties.field_208190_q, shouldBeLit(use.func_195991_k(), use.func_195995_a()));
    }

    @Override
    public void func_220069_a(BlockState state, World world, BlockPos pos, Block block, BlockPos neighborPos, boolean broken) {
        // When support is gone, func_220075_c runs with the old state before func_217377_a is
        // called at pos.
        if (!this.func_196260_a(state, world, pos)) {
            func_220075_c(state, world, pos);
            world.func_217377_a(pos, broken);
        }
    }

    // Lit at night (ticks 12500 to 23500 of the day cycle), while raining, or under low sky light
    public static Boolean shouldBeLit(World world, BlockPos pos) {
        // For example, a func_72820_D value of 48000 folds to 0, which is outside the window, so
        // only the func_72896_J term or light of 7 or less can light the block then.
        long worldTime = world.func_72820_D() % 24000;
        boolean isNight = 11880+620 <= worldTime && worldTime <= 23360+140;
        // A light level of 7 or less at pos lights the block even at tick 6000, because the tests
        // are joined by or.
        return isNight || world.func_72896_J() || world.func_226658_a_(LightType.SKY, pos) <= 7;
    }

    public boolean func_196260_a(BlockState state, IWorldReader worldReader, BlockPos pos) {
        // Support is the block at func_177977_b of pos, tested on its UP side with func_220055_a.
        return func_220055_a(worldReader, pos.func_177977_b(), Direction.UP);
    }

    @Override
    public VoxelShape func_230335_e_(BlockState state, IBlockReader worldIn, BlockPos pos) {
        // Returns VoxelShapes.func_197880_a() whether lit or not.
        return VoxelShapes.func_197880_a();
    }

    @Override
    public PushReaction func_149656_h(BlockState state) {
        // A piston push destroys the block instead of moving it.
        return PushReaction.DESTROY;
    }

    @Override
    public boolean func_196266_a(BlockState state, IBlockReader worldIn, BlockPos pos, PathType path) {
        // Returns false for every path type.
        return false;
    }

    @Override
    public boolean hasTileEntity(BlockState state) {
        return true;
    }

    @Nullable
    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) {
        // The key must match the entry's name in BLOCK_ENTITIES, and func_200968_a builds one
        // instance per block.
        return HomeMakersEssentials.BLOCK_ENTITIES.get("path_light").func_200968_a();
    }
}

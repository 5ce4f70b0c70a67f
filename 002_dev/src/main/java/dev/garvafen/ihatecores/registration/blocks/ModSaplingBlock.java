/*
 * A sapling block whose tree comes from a supplied configured feature with a CustomTreeConfig. The
 * supplier is called each time it is needed, both for the tree to grow and for deciding which
 * surfaces the sapling can stay on. Random ticks hand growth to advanceTree from ISaplingBlock.
 */
package dev.garvafen.ihatecores.registration.blocks;

import dev.garvafen.ihatecores.registration.features.configs.CustomTreeConfig;
import dev.sam.keys_and_leds_core.block.interfaces.ISaplingBlock;

import java.util.Random;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.BushBlock;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorldReader;
import net.minecraft.world.gen.feature.ConfiguredFeature;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.IPlantable;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class ModSaplingBlock extends BushBlock implements ISaplingBlock, IPlantable {
    protected final Supplier<ConfiguredFeature<? extends CustomTreeConfig, ?>> feature;

    public ModSaplingBlock(AbstractBlock.Properties properties, Supplier<ConfiguredFeature<? extends CustomTreeConfig, ?>> feature) {
        super(properties);
        this.feature = feature;
        // The default state starts with field_208137_al at 0; func_206840_a must declare that
        // property for this default state to be valid.
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(BlockStateProperties.field_208137_al, 0));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // A box from 2 to 14 on both horizontal axes and from 0 to 12 vertically, the same for
        // every state.
        return Block.func_208617_a(2.0D, 0.0D, 2.0D, 14.0D, 12.0D, 14.0D);
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(new Property[]{BlockStateProperties.field_208137_al});
    }

    @Nullable
    @Override
    public ConfiguredFeature<? extends CustomTreeConfig, ?> getConfiguredFeature(Random random, boolean hasFlowers) {
        // Random and hasFlowers are ignored, so every growth uses the same feature.
        return feature.get();
    }

    @Override
    public boolean func_196260_a(BlockState state, IWorldReader worldIn, BlockPos pos) {
        // Placement validity is delegated to field_222738_b of the feature's config.
        return feature.get().field_222738_b.isValidSurface(worldIn, pos);
    }

    /**
     * Randomly ticks either to advance its growth stage or grow a new tree.
     */
    @Override
    public void func_225542_b_(BlockState state, ServerWorld world, BlockPos pos, Random random) {
        // Growth needs the world value at the neighbouring position from func_177984_a to be at
        // least 9, and then the nextInt(7) roll passes one time in seven, about 14 percent.
        if (world.func_201696_r(pos.func_177984_a()) >= 9 && random.nextInt(7) == 0) {
            // If the area within 1 block is not loaded, the tick is dropped without any growth.
            if (!world.isAreaLoaded(pos, 1))
                return;
            this.advanceTree(world, pos, state, random);
        }
    }
}

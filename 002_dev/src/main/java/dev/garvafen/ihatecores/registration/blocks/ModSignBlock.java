/*
 * Standing and wall sign blocks whose wood type and block entity type are supplied lazily rather
 * than fixed at construction. Both pass null as the wood type to their parent constructor, so
 * every wood type lookup goes through the overridden func_226944_c_. Each call to createTileEntity
 * builds a fresh block entity from the supplied type.
 */
package dev.garvafen.ihatecores.registration.blocks;

import java.util.function.Supplier;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.StandingSignBlock;
import net.minecraft.block.WallSignBlock;
import net.minecraft.block.WoodType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.IBlockReader;

public class ModSignBlock {
    public static class Standing extends StandingSignBlock {
        protected final Supplier<WoodType> woodType;
        protected final Supplier<TileEntityType<?>> blockEntityType;

        public Standing(AbstractBlock.Properties properties, Supplier<WoodType> woodType, Supplier<TileEntityType<?>> blockEntityType) {
            super(properties, null);
            this.woodType = woodType;
            this.blockEntityType = blockEntityType;
        }

        @Nonnull
        @Override
        public WoodType func_226944_c_() {
            return this.woodType.get();
        }

        @Nullable
        @Override
        public TileEntity createTileEntity(BlockState state, IBlockReader world) {
            // The supplier is resolved on each call, so the supplied type only needs to be
            // available when this runs, not in the constructor.
            return this.blockEntityType.get().func_200968_a();
        }
    }

    public static class Wall extends WallSignBlock {
        protected final Supplier<WoodType> woodType;
        protected final Supplier<TileEntityType<?>> blockEntityType;

        public Wall(AbstractBlock.Properties properties, Supplier<WoodType> woodType, Supplier<TileEntityType<?>> blockEntityType) {
            // As in Standing, the null wood type given to the parent is covered by the override
            // below.
            super(properties, null);
            this.woodType = woodType;
            this.blockEntityType = blockEntityType;
        }

        @Nonnull
        @Override
        public WoodType func_226944_c_() {
            return this.woodType.get();
        }

        @Nullable
        @Override
        public TileEntity createTileEntity(BlockState state, IBlockReader world) {
            return this.blockEntityType.get().func_200968_a();
        }
    }
}

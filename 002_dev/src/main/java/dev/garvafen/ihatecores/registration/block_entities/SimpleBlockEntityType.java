/*
 * A TileEntityType whose instances come from a function that receives this type, so each tile
 * entity is built knowing its exact type. It keeps its own set of valid blocks and a reverse tag
 * lookup. func_226986_a_ returns the tile entity at a position only when that tile's func_200662_C
 * is this very instance.
 */
package dev.garvafen.ihatecores.registration.block_entities;

import com.google.common.collect.ImmutableSet;

import dev.garvafen.ihatecores.util.GenericsUtil;

import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.tags.ITag;
import net.minecraft.tags.TagCollectionManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockReader;
import net.minecraftforge.common.util.ReverseTagWrapper;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A simple extension of {@link TileEntityType}.
 * Its tile entities are created by a function that receives this type.
 */

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
@SuppressWarnings({"WeakerAccess", "unused", "unchecked"})
public class SimpleBlockEntityType<T extends TileEntity> extends TileEntityType<T> {
    // Holds the caller's function with this type already bound to it, and func_200968_a reads it.
    protected final Supplier<? extends T> tile;
    protected final Set<Block> blocks;

    public static <T extends TileEntity> TileEntityType<T> of(Function<TileEntityType<?>, ? extends T> tile, Block... blocks) {
        // The blocks are copied into an immutable set, so later changes to the array have no
        // effect and duplicate blocks collapse.
        return new SimpleBlockEntityType<>(tile, ImmutableSet.copyOf(blocks));
    }

    // Answers getTags by looking this type up in the tile entity tag collection obtained from
    // TagCollectionManager through the supplier.
    protected final ReverseTagWrapper<TileEntityType<?>> reverseTags = new ReverseTagWrapper<>(this, () -> TagCollectionManager.func_242178_a().getCustomTypeCollection(ForgeRegistries.TILE_ENTITIES));

    public SimpleBlockEntityType(Function<TileEntityType<?>, ? extends T> tile, Set<Block> blocks) {
        // The superclass gets a factory returning null, because a lambda that passes this cannot
        // be built before super returns. The real factory is bound on the next line, and
        // func_200968_a uses it instead.
        super(() -> null, blocks, null);
        this.tile = () -> tile.apply(this);
        this.blocks = blocks;
    }

    public Set<ResourceLocation> getTags() {
        return reverseTags.getTagNames();
    }

    public boolean isIn(ITag<TileEntityType<?>> tag) {
        return tag.func_230235_a_(this);
    }

    /**
     * Creates a new tile entity.
     */

    @Override
    @Nullable
    public T func_200968_a() {
        return tile.get();
    }

    // A block is valid only if it is in the stored set.
    public boolean func_223045_a(Block block) {
        return blocks.contains(block);
    }

    /**
     * Gets the tile entity at the specified position in {@link IBlockReader the world}, or null if it isn't this tile entity type.
     */

    @Nullable
    public T func_226986_a_(IBlockReader reader, BlockPos pos) {
        TileEntity tile = reader.func_175625_s(pos);
        // Identity is compared, so a tile entity of another type that uses the same blocks still
        // gives null.
        if(tile != null && tile.func_200662_C() == this) return GenericsUtil.castOrNull(tile);
        return null;
    }
}

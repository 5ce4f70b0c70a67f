/*
 * Stores tile entity types by name, building them from block names and, where asked, a container
 * type and a recipe type taken from the maps given at construction. Every put overload ends in the
 * two-argument put, which first tries to bind a client renderer and then stores the type. Blocks
 * are looked up when put is called, so they must already be in the block map by then. Container
 * and recipe types are looked up inside the factory lambdas, so that happens each time a tile
 * entity is created.
 */
package dev.garvafen.ihatecores.registration.block_entities;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.containers.ContainerMap;
import dev.garvafen.ihatecores.registration.recipes.RecipeMap;
import dev.garvafen.ihatecores.util.data_structures.TriFunction;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.crafting.IRecipeType;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.client.registry.ClientRegistry;

public class BlockEntityMap extends ForgeRegistryMap<TileEntityType<?>> {
    protected final BlockMap blocks;
    protected final ContainerMap containers;
    protected final RecipeMap recipes;

    public BlockEntityMap(BlockMap blocks, ContainerMap containers, RecipeMap recipes) {
        super(TileEntityType.class);
        this.blocks = blocks;
        this.containers = containers;
        this.recipes = recipes;
    }

    @SuppressWarnings("UnusedReturnValue")
    @Override
    public TileEntityType<?> put(String name, TileEntityType<?> type) {
        // Binding comes before storing, and tryBindRenderer instantiates one tile entity from the
        // type, so the factory must already work when the type is registered.
        tryBindRenderer(type);
        return super.put(name, type);
    }

    /**
     * On the client only, this makes one tile entity from the type. If it implements
     * IHasCustomTileRenderer, a factory is bound that calls that instance's createRenderer with
     * the dispatcher each time a renderer is needed. On the server, or for any other tile entity,
     * nothing is bound.
     */
    @SuppressWarnings("unchecked")
    public <T extends TileEntity> void tryBindRenderer(TileEntityType<?> type) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            TileEntity entity = type.func_200968_a();
            if(!(entity instanceof IHasCustomTileRenderer)) return;
            Function<? super TileEntityRendererDispatcher, ? extends TileEntityRenderer<? super T>> fn = dispatcher -> ((IHasCustomTileRenderer<T>)entity).createRenderer(() -> dispatcher);

            ClientRegistry.bindTileEntityRenderer((TileEntityType<? extends T>) type, fn);
        });
    }

    /**
     * The first name is required and any extra names follow in order. With "a" and extras ["b",
     * "c"] the array is [a, b, c], of length 3.
     */
    protected Block[] getBlocks(String blockName, String... blockNames) {
        Block[] blocks = new Block[blockNames.length + 1];
        blocks[0] = this.blocks.get(blockName);

        for (int i = 1; i < blocks.length; i++) blocks[i] = this.blocks.get(blockNames[i - 1]);
        return blocks;
    }

    /**
     * The list form keeps the list order, and an empty list gives an empty array.
     */
    protected Block[] getBlocks(List<String> blockNames) {
        Block[] blocks = new Block[blockNames.size()];
        for (int i = 0; i < blocks.length; i++) blocks[i] = this.blocks.get(blockNames.get(i));
        return blocks;
    }

    /**
     * The supplier cannot see the type it belongs to. The Function overloads differ here, because
     * they wrap the factory in a SimpleBlockEntityType that passes itself in.
     */
    @SuppressWarnings("ConstantConditions")
    public TileEntityType<?> put(String blockEntityName, Supplier<TileEntity> blockEntity, String blockName, String... blockNames) {
        return put(blockEntityName, TileEntityType.Builder.func_223042_a(blockEntity, getBlocks(blockName, blockNames)).func_206865_a(null));
    }

    /**
     * The factory receives the SimpleBlockEntityType itself, so each tile entity is built with the
     * exact type it came from.
     */
    public TileEntityType<?> put(String blockEntityName, Function<TileEntityType<?>, TileEntity> blockEntity, String blockName, String... blockNames) {
        return put(blockEntityName, SimpleBlockEntityType.of(blockEntity, getBlocks(blockName, blockNames)));
    }

    /**
     * The container type is fetched by name on each creation, not once here.
     */
    public TileEntityType<?> put(String blockEntityName, String containerName, BiFunction<TileEntityType<?>, ContainerType<?>, TileEntity> blockEntity, String blockName, String... blockNames) {
        return put(blockEntityName, type -> blockEntity.apply(type, containers.get(containerName)), blockName, blockNames);
    }

    /**
     * Container and recipe types are both fetched on each creation, and recipes.getType supplies
     * the recipe type.
     */
    public TileEntityType<?> put(String blockEntityName, String containerName, String recipeName, TriFunction<TileEntityType<?>, ContainerType<?>, IRecipeType<?>, TileEntity> blockEntity, String blockName, String... blockNames) {
        return put(blockEntityName, type -> blockEntity.apply(type, containers.get(containerName), recipes.getType(recipeName)), blockName, blockNames);
    }

    /**
     * This uses one name for the tile entity, its container and its only block. For example,
     * put("press", f) equals put("press", "press", f, "press").
     */
    public TileEntityType<?> put(String name, BiFunction<TileEntityType<?>, ContainerType<?>, TileEntity> blockEntity) {
        return put(name, name, blockEntity, name);
    }

    /**
     * This is the same shorthand with the recipe type added, so all four names are equal.
     */
    public TileEntityType<?> put(String name, TriFunction<TileEntityType<?>, ContainerType<?>, IRecipeType<?>, TileEntity> blockEntity) {
        return put(name, name, name, blockEntity, name);
    }

    /**
     * These are the list-based counterparts of the overloads above, with the same factory wrapping
     * and lookup timing.
     */
    public TileEntityType<?> put(String blockEntityName, Supplier<TileEntity> blockEntity, List<String> blockNames) {
        return put(blockEntityName, TileEntityType.Builder.func_223042_a(blockEntity, getBlocks(blockNames)).func_206865_a(null));
    }

    public TileEntityType<?> put(String blockEntityName, Function<TileEntityType<?>, TileEntity> blockEntity, List<String> blockNames) {
        return put(blockEntityName, SimpleBlockEntityType.of(blockEntity, getBlocks(blockNames)));
    }

    public TileEntityType<?> put(String blockEntityName, String containerName, BiFunction<TileEntityType<?>, ContainerType<?>, TileEntity> blockEntity, List<String> blockNames) {
        return put(blockEntityName, type -> blockEntity.apply(type, containers.get(containerName)), blockNames);
    }

    public TileEntityType<?> put(String blockEntityName, String containerName, String recipeName, TriFunction<TileEntityType<?>, ContainerType<?>, IRecipeType<?>, TileEntity> blockEntity, List<String> blockNames) {
        return put(blockEntityName, type -> blockEntity.apply(type, containers.get(containerName), recipes.getType(recipeName)), blockNames);
    }
}

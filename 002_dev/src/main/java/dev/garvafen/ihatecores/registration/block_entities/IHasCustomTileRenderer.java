package dev.garvafen.ihatecores.registration.block_entities;

import java.util.function.Supplier;

import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.TileEntity;

/**
 * Marks a tile entity that makes its own renderer. On the client, BlockEntityMap checks one sample
 * instance and binds createRenderer as the renderer factory.
 */
@SuppressWarnings("unused")
public interface IHasCustomTileRenderer<E extends TileEntity> {
    TileEntityRenderer<E> createRenderer(Supplier<TileEntityRendererDispatcher> dispatcher);
}

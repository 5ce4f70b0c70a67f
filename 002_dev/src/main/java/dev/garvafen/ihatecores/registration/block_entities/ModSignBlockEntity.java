/*
 * A sign tile entity whose func_200662_C returns the TileEntityType given to its constructor. On
 * the client it supplies a SignTileEntityRenderer through IHasCustomTileRenderer, which
 * BlockEntityMap binds.
 */
package dev.garvafen.ihatecores.registration.block_entities;

import java.util.function.Supplier;

import javax.annotation.Nonnull;

import net.minecraft.client.renderer.tileentity.SignTileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class ModSignBlockEntity extends SignTileEntity implements IHasCustomTileRenderer<SignTileEntity> {
    /**
     * func_200662_C returns this field, whatever type the superclass would report.
     */
    protected final TileEntityType<?> field_200663_e;

    public ModSignBlockEntity(TileEntityType<?> type) {
        this.field_200663_e = type;
    }

    @Override
    @Nonnull
    public TileEntityType<?> func_200662_C() {
        return field_200663_e;
    }

    @Override
    public TileEntityRenderer<SignTileEntity> createRenderer(Supplier<TileEntityRendererDispatcher> dispatcher) {
        // The dispatcher supplier is read only when the renderer is built, and only on the client.
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> new SignTileEntityRenderer(dispatcher.get()));
    }
}

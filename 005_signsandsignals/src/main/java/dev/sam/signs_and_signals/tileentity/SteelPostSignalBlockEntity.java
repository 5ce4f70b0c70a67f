/*
 * Steel post variant for signal heads, adding a client renderer and a server tick on top of the
 * Data compound handled by SteelPostBlockEntity. Every server tick re-notifies the block with its
 * own unchanged state so clients are kept current. The view distance follows the client's render
 * distance setting.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.garvafen.ihatecores.registration.block_entities.IHasCustomTileRenderer;
import dev.sam.signs_and_signals.client.renderer.tileentity.SteelPostSignalRenderer;

import java.util.function.Supplier;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SteelPostSignalBlockEntity extends SteelPostBlockEntity implements IHasCustomTileRenderer<SteelPostSignalBlockEntity>, ITickableTileEntity {
    @Deprecated protected Block signalBlock = null;

    public SteelPostSignalBlockEntity(TileEntityType<?> type) {
        super(type);
    }

    // Server side: re-notifies the block every tick so clients stay in sync
    @Override
    public void func_73660_a() {
        // With no world, or a client world, the tick ends at once, so the notification runs only
        // on the server.
        if (field_145850_b == null || field_145850_b.field_72995_K)
            return;
        Chunk chunk = field_145850_b.func_175726_f(field_174879_c);
        BlockState state = this.func_195044_w();
        field_145850_b.markAndNotifyBlock(field_174879_c, chunk, state, state, 2, 0);
    }

    @Override
    public TileEntityRenderer<SteelPostSignalBlockEntity> createRenderer(Supplier<TileEntityRendererDispatcher> dispatcher) {
        // The nested supplier keeps the renderer class from loading off the client.
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> new SteelPostSignalRenderer(dispatcher.get()));
    }

    public double func_145833_n() {
        // Render distance in chunks times 16 gives blocks: 10 chunks gives 160. The caller expects it squared.
        double distance = DistExecutor.unsafeCallWhenOn(Dist.CLIENT, () -> () -> Minecraft.func_71410_x().field_71474_y.field_151451_c * 16);
        return distance * distance;
    }
}

/*
 * On the server side, each call to the overridden update method fetches the block's chunk and
 * re-notifies the block with its unchanged state. On the client side, this block entity builds the
 * dwarf signal renderer and returns a value derived from a client game setting.
 */
package dev.sam.signs_and_signals.tileentity;

import dev.garvafen.ihatecores.registration.block_entities.IHasCustomTileRenderer;
import dev.garvafen.ihatecores.registration.events.InGameEventHandler;
import dev.sam.signs_and_signals.client.renderer.tileentity.USPRRDwarfSignalRenderer;

import java.util.function.Supplier;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.DistExecutor;

public class USPRRDwarfSignalBlockEntity extends TileEntity implements IHasCustomTileRenderer<USPRRDwarfSignalBlockEntity>, ITickableTileEntity, InGameEventHandler {
    public USPRRDwarfSignalBlockEntity(TileEntityType<?> type) {
        super(type);
    }

    @Override
    public void func_73660_a() {
        // Stops here when no field_145850_b is attached or its field_72995_K flag is set, so the
        // chunk lookup below never runs on a null field_145850_b.
        if (field_145850_b == null || field_145850_b.field_72995_K) return;

        //cursed but it works
        Chunk chunk = field_145850_b.func_175726_f(field_174879_c);
        BlockState state = func_195044_w();
        // The same state is passed as both the old and the new state, so the block does not change
        // and only the notification work runs.
        field_145850_b.markAndNotifyBlock(field_174879_c, chunk, state, state, 2, 0);
    }

    @Override
    public TileEntityRenderer<USPRRDwarfSignalBlockEntity> createRenderer(Supplier<TileEntityRendererDispatcher> tileEntityRendererDispatcherSupplier) {
        // The nested supplier means the renderer class is only constructed when running on the
        // client distribution.
        return DistExecutor.unsafeCallWhenOn(Dist.CLIENT,
                () -> () -> new USPRRDwarfSignalRenderer(tileEntityRendererDispatcherSupplier.get()));
    }

    @Override
    public double func_145833_n() {
        // Multiplies field_151451_c by 16 and squares it; for example, 12 gives 36864.
        return Math.pow(DistExecutor.<Integer>unsafeCallWhenOn(Dist.CLIENT, () -> () -> Minecraft.func_71410_x().field_71474_y.field_151451_c * 16), 2);
    }
}

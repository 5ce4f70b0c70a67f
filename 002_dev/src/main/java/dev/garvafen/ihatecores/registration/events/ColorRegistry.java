/*
 * Collects block and item color handlers in two queues and hands them to the game's color tables
 * when the client's item color event arrives. Only entries queued before register(event) runs take
 * effect, and the queues are read there, not cleared. Targets are queued either with an explicit
 * wrapper or as objects implementing the matching dynamic-color interface; any other object is
 * ignored.
 */
package dev.garvafen.ihatecores.registration.events;

import dev.garvafen.ihatecores.registration.blocks.IBlockColorWrapper;
import dev.garvafen.ihatecores.registration.blocks.IDynamicColorBlock;
import dev.garvafen.ihatecores.registration.items.IDynamicColorItem;
import dev.garvafen.ihatecores.registration.items.IItemColorWrapper;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.util.IItemProvider;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.fml.DistExecutor;

public class ColorRegistry {
    /**
     * Keyed by target, so one wrapper may serve several targets, and putting the same target again
     * replaces its earlier wrapper.
     * LinkedHashMap keeps handlers in the order they were queued.
     */
    private final Map<IItemProvider, IItemColorWrapper> itemProviderQueue = new LinkedHashMap<>();
    private final Map<Block, IBlockColorWrapper> blockQueue = new LinkedHashMap<>();

    public void register(ColorHandlerEvent.Item event) {
        // The nested lambda defers the work so it runs only on the client dist; elsewhere nothing
        // is registered.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
            final BlockColors blockColors = event.getBlockColors();
            final ItemColors itemColors = event.getItemColors();
            blockQueue.forEach((block, iBlockColorWrapper) -> {
                // The maps accept a null value, so a null wrapper is skipped here rather than passed
                // on.
                if (iBlockColorWrapper == null) {
                    return;
                }
                // Each queued block gets two handlers: its wrapper colors the placed block, and
                // this derived wrapper colors its item form through IDynamicColorBlock.getColor.
                IItemColorWrapper iItemColorWrapper = (stack, color) -> IDynamicColorBlock.getColor(stack, color, iBlockColorWrapper);
                blockColors.func_186722_a(iBlockColorWrapper.get(), block);
                itemColors.func_199877_a(iItemColorWrapper.get(), block);
            });
            // Item-provider entries are registered only after all block entries.
            itemProviderQueue.forEach((itemProvider, iItemColorWrapper) -> {
                if (iItemColorWrapper == null) {
                    return;
                }
                itemColors.func_199877_a(iItemColorWrapper.get(), itemProvider);
            });
        });
    }

    public void register(IItemProvider itemProvider, IItemColorWrapper iItemColor) {
        this.itemProviderQueue.put(itemProvider, iItemColor);
    }

    public void register(IItemProvider itemProvider) {
        // Providers that are not IDynamicColorItem are dropped silently, with nothing queued.
        if (!(itemProvider instanceof IDynamicColorItem)) {
            return;
        }
        IDynamicColorItem colorItem = (IDynamicColorItem) itemProvider;
        this.register(itemProvider, colorItem::getColor);
    }

    public void register(Block block, IBlockColorWrapper iBlockColorWrapper) {
        this.blockQueue.put(block, iBlockColorWrapper);
    }

    public void register(Block block) {
        if (!(block instanceof IDynamicColorBlock)) {
            return;
        }
        IDynamicColorBlock colorBlock = (IDynamicColorBlock) block;
        // The cast picks this overload: a Block is also an IItemProvider, so the bare method
        // reference could match register(IItemProvider, IItemColorWrapper) too.
        this.register(block, (IBlockColorWrapper) colorBlock::getColor);
    }
}

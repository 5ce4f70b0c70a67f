/*
 * Item registry map that also gathers client colour handlers in a ColorRegistry. Each put overload
 * stores the item in the parent map, and on the client first registers a colour: an explicit item
 * colour, a block colour keyed by a BlockItem's block, or one taken from an item implementing
 * IDynamicColorItem. When the item colour event arrives, registerColors hands it to the same
 * registry, which receives the handlers gathered so far.
 */
package dev.garvafen.ihatecores.registration.items;

import dev.garvafen.ihatecores.api.ForgeRegistryMap;
import dev.garvafen.ihatecores.registration.blocks.IBlockColorWrapper;
import dev.garvafen.ihatecores.registration.events.ColorRegistry;
import dev.garvafen.ihatecores.registration.events.StartupEventHandler;

import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;

/**
 * Registration puts the map on the mod bus (StartupEventHandler), where registerColors gets the
 * colour event.
 */
@Mod.EventBusSubscriber(
        modid = "keys_and_leds_core",
        bus = Mod.EventBusSubscriber.Bus.FORGE,
        value = {Dist.CLIENT}
)
public class ItemMap extends ForgeRegistryMap<Item> implements StartupEventHandler {
    protected final ColorRegistry colorRegistry;

    public ItemMap(ColorRegistry colorRegistry) {
        super(Item.class);
        this.colorRegistry = colorRegistry;
    }

    public ItemMap() {
        this(new ColorRegistry());
    }

    public Item put(String name, Item item, IItemColorWrapper color) {
        // The colour is registered only on the client; on a server the call is skipped and the
        // item is still stored.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> this.colorRegistry.register(item, color));
        return super.put(name, item);
    }

    public Item put(String name, BlockItem blockItem, IBlockColorWrapper color) {
        // The block colour is keyed by the block this BlockItem places, not by the item itself.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> this.colorRegistry.register(blockItem.func_179223_d(), color));
        return super.put(name, blockItem);
    }

    @Override
    public Item put(String name, Item item) {
        // Plain items skip colour handling; dynamic-colour items reach the three-argument
        // overload, with their getColor adapted into an IItemColorWrapper.
        if (!(item instanceof IDynamicColorItem)) return super.put(name, item);
        IDynamicColorItem colorItem = (IDynamicColorItem) item;
        return this.put(name, item, colorItem::getColor);
    }

    @SubscribeEvent
    public void registerColors(ColorHandlerEvent.Item event) {
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> this.colorRegistry.register(event));
    }
}

/*
 * Makes a wrench item that edits block state properties. Using it on a block passes the context to
 * WrenchUtil.cycleProperty, and left-clicking a block while holding any WrenchItem goes to
 * WrenchUtil.selectProperty. Both paths share KeysAndLedsCore.PROPERTY_CYCLERS and the same fixed
 * list of ten allowed properties, so only properties in that list can be selected or cycled. The
 * nested class handles the two block-click events on the Forge event bus.
 */
package dev.sam.keys_and_leds_core.item;

import dev.garvafen.ihatecores.registration.blocks.PropertyCyclerMap;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.IWrench;
import dev.sam.keys_and_leds_core.block.util.WrenchUtil;

import java.util.Arrays;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.item.Item;
import net.minecraft.item.ItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.ActionResultType;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class WrenchItem extends Item implements IWrench {
    public WrenchItem(Properties properties) {
        super(properties);
    }

    @Override
    public PropertyCyclerMap getPropertyCyclerMap() {
        return KeysAndLedsCore.PROPERTY_CYCLERS;
    }

    @Override
    public List<Property<?>> getValidProperties() {
        return Arrays.asList(
                BlockStateProperties.field_208142_aq,
                BlockStateProperties.field_208155_H,
                BlockStateProperties.field_208157_J,
                BlockStateProperties.field_208156_I,
                BlockStateProperties.field_208138_am,
                BlockStateProperties.field_208164_Q,
                BlockStateProperties.field_208145_at,
                BlockStateProperties.field_208148_A,
                BlockStateProperties.field_208199_z,
                BlockStateProperties.field_208146_au
        );
    }

    public ActionResultType func_195939_a(ItemUseContext use) {
        return WrenchUtil.cycleProperty(use, getPropertyCyclerMap(), getValidProperties());
    }

    /**
     * Static handlers that the annotation registers on the Forge event bus under this mod id.
     */
    @Mod.EventBusSubscriber(modid = "keys_and_leds_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
    @SuppressWarnings("unused")
    protected static class ClientOnly {
        @SubscribeEvent
        public static void selectProperty(PlayerInteractEvent.LeftClickBlock event) {
            Item item = event.getItemStack().func_77973_b();
            // The instanceof check also accepts subclasses of WrenchItem; any other held item
            // leaves the event untouched.
            if (!(item instanceof WrenchItem)) return;

            WrenchItem wrenchItem = (WrenchItem) item;

            WrenchUtil.selectProperty(event, wrenchItem.getPropertyCyclerMap(), wrenchItem.getValidProperties());
        }

        @SubscribeEvent
        public static void cancelBlockRightClick(PlayerInteractEvent.RightClickBlock event) {
            // There is no held-item check here: every right-click-on-block event is passed on, so
            // WrenchUtil alone decides what to do with it.
            WrenchUtil.cancelBlockRightClick(event);
        }
    }
}

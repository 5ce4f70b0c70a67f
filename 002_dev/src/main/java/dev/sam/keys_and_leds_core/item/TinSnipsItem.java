/*
 * Tin snips leave something behind when used: hasContainerItem reports true for every stack.
 * getContainerItem returns a copy of the stack after one func_96631_a call, or
 * ItemStack.field_190927_a when that call returns true. A nested Forge bus subscriber cancels
 * left-click-block events while a TinSnipsItem, or a subclass, is held.
 */
package dev.sam.keys_and_leds_core.item;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.enchantment.IVanishable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.NotNull;

@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class TinSnipsItem extends Item implements IVanishable {
    public TinSnipsItem(Properties properties) {
        super(properties);
    }

    @Override
    public @NotNull ItemStack getContainerItem(@NotNull ItemStack stack) {
        // The call below acts on the stack returned by func_77946_l, not on the argument passed
        // in.
        ItemStack container = stack.func_77946_l();
        // Arguments are 1, Item.field_77697_d and null; a true result returns
        // ItemStack.field_190927_a instead of the copy.
        if (container.func_96631_a(1, Item.field_77697_d, null))
            return ItemStack.field_190927_a;
        else
            return container;
    }

    @Override
    public boolean hasContainerItem(ItemStack stack) {
        return true;
    }

    @Override
    public int func_77619_b() {
        // Fixed at 1 for every tin snips item.
        return 1;
    }

    @Mod.EventBusSubscriber(modid = "keys_and_leds_core", bus = Mod.EventBusSubscriber.Bus.FORGE)
    protected static class ClientOnly {
        @SubscribeEvent
        public static void onLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
            // instanceof also matches subclasses of TinSnipsItem held in the event's stack; any
            // other item leaves the event uncancelled.
            if (event.getItemStack().func_77973_b() instanceof TinSnipsItem) {
                event.setCanceled(true);
            }
        }
    }
}

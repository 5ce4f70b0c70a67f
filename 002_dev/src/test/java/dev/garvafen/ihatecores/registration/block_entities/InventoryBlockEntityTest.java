/*
 * Tests InventoryBlockEntity through Crate, a minimal subclass, in three steps on one set of
 * items. First the crate is saved into a CompoundNBT and loaded into a second Crate. Then the
 * loaded crate is used through the item handler capability. Finally it is removed from a world,
 * and its contents are found as item entities around the position.
 */
package dev.garvafen.ihatecores.registration.block_entities;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class InventoryBlockEntityTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** A mod's plain inventory block entity. */
    static class Crate extends InventoryBlockEntity<Container> {
        Crate() { super(null, null); }

        /**
         * Menu and display name return null, since no test here opens a menu.
         */
        protected Container createMenu(ContainerType<?> type, int id, PlayerInventory inventory, PacketBuffer buf) { return null; }

        protected ITextComponent func_213907_g() { return null; }
    }

    /** Items and size survive saving, are reachable as an item handler and drop when the entity is removed. */
    @Test
    void itemsAreSavedHandledAndDropped() {
        Item copper = KeysAndLedsCore.ITEMS.get("copper_ingot");
        Item zinc = KeysAndLedsCore.ITEMS.get("zinc_ingot");
        Crate crate = new Crate();
        // Size 5 gives slots 0 to 4. Items go in the first and last slots, leaving 1 to 3 empty.
        crate.setSize(5);
        crate.func_70299_a(0, new ItemStack(copper, 3));
        crate.func_70299_a(4, new ItemStack(zinc, 1));

        Crate loaded = new Crate();
        // loaded never has setSize called, so the size 5 it reports must come from the saved data.
        // null is passed as the block state.
        loaded.func_230337_a_(null, crate.func_189515_b(new CompoundNBT()));
        assertEquals(5, loaded.func_70302_i_());
        assertSame(copper, loaded.func_70301_a(0).func_77973_b());
        assertEquals(3, loaded.func_70301_a(0).func_190916_E());
        assertSame(zinc, loaded.func_70301_a(4).func_77973_b());

        IItemHandler handler = loaded.getCapability(CapabilityItemHandler.ITEM_HANDLER_CAPABILITY, null).orElse(null);
        assertEquals(3, handler.getStackInSlot(0).func_190916_E());
        // Two zinc go into empty slot 1 with simulate false. They fit fully, so the returned
        // remainder is empty and the slot then holds 2.
        assertTrue(handler.insertItem(1, new ItemStack(zinc, 2), false).func_190926_b());
        assertEquals(2, loaded.func_70301_a(1).func_190916_E());

        ServerWorld world = new ServerWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_175690_a(pos, loaded);
        world.func_175713_t(pos);
        List<ItemEntity> drops = world.func_217357_a(ItemEntity.class, new AxisAlignedBB(pos).func_186662_g(1));
        // Three stacks drop, one per filled slot, holding 3 copper + 1 zinc + 2 zinc = 6 items.
        // The search box is pos grown by one block on each side.
        assertEquals(3, drops.size());
        assertEquals(6, drops.stream().mapToInt(e -> e.func_92059_d().func_190916_E()).sum());
    }
}

/*
 * Checks how BlockMap ties blocks to items. For KeysAndLedsCore, a block put with item properties
 * gets a BlockItem under the same id, and one put without gets none. For a small mod, TintMod, a
 * block that brings its own item and colour goes through the Forge registry events and the colour
 * event, and its colour reaches both the block and the item colour tables.
 */
package dev.garvafen.ihatecores.registration.blocks;

import static org.junit.jupiter.api.Assertions.*;

import dev.garvafen.ihatecores.api.IHateCores;
import dev.garvafen.ihatecores.registration.RegistryCreators;
import dev.garvafen.ihatecores.registration.RegistryMaps;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.material.Material;
import net.minecraft.client.Minecraft;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockDisplayReader;
import net.minecraftforge.client.event.ColorHandlerEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class BlockMapTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** A block put with item properties gets a BlockItem under its id; one put without gets none. */
    @Test
    void blockItemsOfKeysAndLedsCore() {
        Block ore = KeysAndLedsCore.BLOCKS.get("copper_ore");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(KeysAndLedsCore.MOD_ID, "copper_ore"));
        assertSame(ore, ((BlockItem) item).func_179223_d());
        // The link goes both ways: the BlockItem names the ore, and the ore returns that same
        // item.
        assertSame(item, ore.func_199767_j());
        assertNull(KeysAndLedsCore.ITEMS.get("redstone_lamp"));
    }

    /**
     * Brings its own item through BlockWithCustomItem and its colour through IDynamicColorBlock.
     * getColor ignores all its arguments and always returns 0x123456.
     */
    static class TintedBlock extends Block implements BlockWithCustomItem, IDynamicColorBlock {
        TintedBlock() { super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)); }

        public BlockItem getItem() { return new BlockItem(this, new Item.Properties()); }

        public int getColor(BlockState state, IBlockDisplayReader world, BlockPos pos, int tintIndex) { return 0x123456; }
    }

    /**
     * The test does nothing with TintMod but construct it, so its maps and creators are reached
     * through IHateCores. The one BLOCKS creator puts a single block named "tinted".
     */
    static class TintMod extends IHateCores {
        static final ItemMap ITEMS = new ItemMap();
        static final BlockMap BLOCKS = new BlockMap(ITEMS);

        public String getModId() { return "tint_mod"; }

        public void registerMaps(RegistryMaps maps) { maps.add(ITEMS, BLOCKS); }

        public void populateMaps(RegistryCreators creators) { creators.add(BLOCKS, blocks -> blocks.put("tinted", new TintedBlock())); }
    }

    /** A mod's block brings its own item and colour; the colour reaches the game at the colour event. */
    @Test
    void customItemAndColour() {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext("tint_mod");
        ModLoadingContext.set(context);
        // TintMod is built only while the tint_mod context is current, so what it hooks up goes to
        // that context's mod bus, which the test then drives by hand.
        new TintMod();
        ModLoadingContext.set(null);
        IEventBus bus = context.getModEventBus();
        // Blocks are registered before items, and the colour event comes after both, so the block
        // and its custom item exist when colours are handed out.
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
        bus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
        Minecraft mc = Minecraft.func_71410_x();
        bus.post(new ColorHandlerEvent.Item(mc.itemColors, mc.func_184125_al()));

        Block block = TintMod.BLOCKS.get("tinted");
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation("tint_mod", "tinted"));
        assertSame(block, ((BlockItem) item).func_179223_d());
        // The block colour is asked with a null world and position, which getColor ignores.
        assertEquals(0x123456, mc.func_184125_al().func_228054_a_(block.func_176223_P(), null, null, 0));
        assertEquals(0x123456, mc.itemColors.getColor(new ItemStack(item), 0));
    }
}

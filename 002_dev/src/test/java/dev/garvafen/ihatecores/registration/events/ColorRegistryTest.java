/*
 * Records one block colour handler for two blocks and one item colour handler for two items in a
 * ColorRegistry. They are handed over through a ColorHandlerEvent.Item built on new colour tables,
 * and the test checks that all four targets get their colour.
 */
package dev.garvafen.ihatecores.registration.events;

import static org.junit.jupiter.api.Assertions.*;

import dev.garvafen.ihatecores.registration.blocks.IBlockColorWrapper;
import dev.garvafen.ihatecores.registration.items.IItemColorWrapper;

import net.minecraft.block.Blocks;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraftforge.client.event.ColorHandlerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ColorRegistryTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** One colour handler registered for two blocks and for two items colours all four. */
    @Test
    void oneHandlerColoursEveryTarget() {
        IBlockColorWrapper green = (state, world, pos, tintIndex) -> 0x00FF00;
        IItemColorWrapper red = (stack, tintIndex) -> 0xFF0000;
        ColorRegistry registry = new ColorRegistry();
        registry.register(Blocks.field_150348_b, green);
        registry.register(Blocks.field_150346_d, green);
        registry.register(Items.field_151044_h, red);
        registry.register(Items.field_151133_ar, red);
        BlockColors blockColors = new BlockColors();
        ItemColors itemColors = new ItemColors();
        // The tables are created after the handlers are recorded, so colours can only reach them
        // through this event.
        registry.register(new ColorHandlerEvent.Item(itemColors, blockColors));
        // Block colours are asked with a null world and position, which the green lambda ignores.
        // Every read here uses tint index 0.
        assertEquals(0x00FF00, blockColors.func_228054_a_(Blocks.field_150348_b.func_176223_P(), null, null, 0));
        assertEquals(0x00FF00, blockColors.func_228054_a_(Blocks.field_150346_d.func_176223_P(), null, null, 0));
        assertEquals(0xFF0000, itemColors.getColor(new ItemStack(Items.field_151044_h), 0));
        assertEquals(0xFF0000, itemColors.getColor(new ItemStack(Items.field_151133_ar), 0));
    }
}

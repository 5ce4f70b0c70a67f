package dev.garvafen.ihatecores.api;

import static org.junit.jupiter.api.Assertions.*;

import dev.garvafen.ihatecores.registration.blocks.BlockMap;
import dev.garvafen.ihatecores.registration.items.ItemMap;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.material.Material;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class RegistryMapTest {
    static final Block OTHER = new Block(AbstractBlock.Properties.func_200945_a(Material.field_151576_e));

    @BeforeAll
    static void start() { Launcher.start(); }

    /** A name the map holds is refused: put hands the value back and the map keeps its own. */
    @Test
    void takenNameIsRefused() {
        Block copperOre = KeysAndLedsCore.BLOCKS.get("copper_ore");
        assertSame(OTHER, KeysAndLedsCore.BLOCKS.put("copper_ore", OTHER));
        assertSame(copperOre, KeysAndLedsCore.BLOCKS.get("copper_ore"));
    }

    /** Another map of the class finds and refuses names in the shared store; a Forge map then in the live registry. */
    @Test
    void sharedStoreThenRegistry() {
        RegistryMap<Block> plain = new RegistryMap<Block>(Block.class) {};
        plain.setModId(KeysAndLedsCore.MOD_ID);
        assertSame(KeysAndLedsCore.BLOCKS.get("copper_ore"), plain.get("copper_ore"));
        assertSame(OTHER, plain.put("copper_ore", OTHER));
        assertSame(KeysAndLedsCore.BLOCKS.get("copper_ore"), plain.get("copper_ore"));

        BlockMap vanilla = new BlockMap(new ItemMap());
        vanilla.setModId("minecraft");
        assertSame(Blocks.field_150348_b, vanilla.get("stone"));
        assertSame(OTHER, vanilla.put("stone", OTHER));
        assertSame(Blocks.field_150348_b, vanilla.get("stone"));
    }
}

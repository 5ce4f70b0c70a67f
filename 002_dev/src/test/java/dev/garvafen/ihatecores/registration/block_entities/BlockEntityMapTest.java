/*
 * Checks the block entity types that KeysAndLedsCore puts in its map. It tests which blocks the
 * uranium type accepts, that placing a uranium block leaves a UraniumBlockEntity of that type in
 * the world, and which types have a client renderer.
 */
package dev.garvafen.ihatecores.registration.block_entities;

import static org.junit.jupiter.api.Assertions.*;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block_entities.UraniumBlockEntity;

import net.minecraft.block.Block;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class BlockEntityMapTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** The uranium type makes its entity with itself, in the blocks listed; the sign's entity gets its renderer. */
    @Test
    void typesOfKeysAndLedsCore() {
        TileEntityType<?> type = KeysAndLedsCore.BLOCK_ENTITIES.get("uranium_block");
        Block uranium = KeysAndLedsCore.BLOCKS.get("uranium_block");
        // The type accepts both the uranium block and the exposed uranium ore, but not copper ore,
        // so its block list is checked in both directions.
        assertTrue(type.func_223045_a(uranium) && type.func_223045_a(KeysAndLedsCore.BLOCKS.get("exposed_uranium_ore")));
        assertFalse(type.func_223045_a(KeysAndLedsCore.BLOCKS.get("copper_ore")));

        ServerWorld world = new ServerWorld();
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_180501_a(pos, uranium.func_176223_P(), 3);
        TileEntity entity = world.func_175625_s(pos);
        // The test only sets the block's default state with flag 3 and creates no entity itself,
        // so the entity found at pos comes from the world and the type.
        assertTrue(entity instanceof UraniumBlockEntity);
        assertSame(type, entity.func_200662_C());

        assertTrue(ClientRegistry.TILE_RENDERERS.containsKey(KeysAndLedsCore.BLOCK_ENTITIES.get("rubber_sign")));
        assertFalse(ClientRegistry.TILE_RENDERERS.containsKey(type));
    }
}

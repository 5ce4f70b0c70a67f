/*
 * Reads the hopper-facing cycler from the PROPERTY_CYCLERS map of KeysAndLedsCore and steps it
 * forwards and back at the origin of a new world. It then checks that a property never put gives
 * null.
 */
package dev.garvafen.ihatecores.registration.blocks;

import static org.junit.jupiter.api.Assertions.*;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import dev.sam.keys_and_leds_core.block.interfaces.IPropertyCycler;
import net.minecraft.block.CauldronBlock;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class PropertyCyclerMapTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** The mod's map gives back the hopper-facing cycler it put (never UP, wrapping), and null for a property never put. */
    @Test
    void getReturnsTheCyclerPutForTheProperty() {
        DirectionProperty hopper = BlockStateProperties.field_208156_I;
        IPropertyCycler<Direction> cycler = KeysAndLedsCore.PROPERTY_CYCLERS.get(hopper);
        ServerWorld world = new ServerWorld();
        assertSame(hopper, cycler.getProperty());
        // From WEST, next wraps around to DOWN. From DOWN, next is NORTH, passing over UP.
        // previous undoes that last step.
        assertEquals(Direction.DOWN, cycler.getNext(world, BlockPos.field_177992_a, hopper, Direction.WEST));
        assertEquals(Direction.NORTH, cycler.getNext(world, BlockPos.field_177992_a, hopper, Direction.DOWN));
        assertEquals(Direction.DOWN, cycler.getPrevious(world, BlockPos.field_177992_a, hopper, Direction.NORTH));
        // The cauldron property was never put, so get returns null rather than some default
        // cycler.
        assertNull(KeysAndLedsCore.PROPERTY_CYCLERS.get(CauldronBlock.field_176591_a));
    }
}

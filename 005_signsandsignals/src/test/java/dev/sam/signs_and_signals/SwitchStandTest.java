/*
 * Drives one switch stand through a scripted run on a Play fixture, where each assertion reads the
 * block states, item counts and sounds left by the steps before it. The order matters: the blocked
 * throw expects the stand already thrown, and the break works on the part that the throw moved to
 * east.
 */
package dev.sam.signs_and_signals;

import static dev.sam.signs_and_signals.state.properties.ModBlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import dev.sam.keys_and_leds_core.state.properties.LockTypes;
import dev.sam.signs_and_signals.state.properties.Sides;
import dev.sam.signs_and_signals.state.properties.SwitchStand;
import net.minecraft.block.Blocks;
import net.minecraft.item.DyeColor;
import net.minecraft.item.DyeItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class SwitchStandTest {
    final Play play = new Play();
    /**
     * The assertions expect the placed stand's main part at main and its second part at west, then
     * at east after a throw.
     */
    final BlockPos ground = new BlockPos(0, 64, 0), main = ground.func_177984_a(), west = main.func_177976_e(), east = main.func_177974_f();

    /**
     * The func_226284_e_ flag is on only for this one use, so the plain uses elsewhere in the test
     * run without it.
     */
    void crouching(ItemStack held) {
        play.player.func_226284_e_(true);
        play.use(held, main, Direction.UP);
        play.player.func_226284_e_(false);
    }

    /** Placed as two parts from one item; a use throws it to the other side (unless blocked) and powers; screwdriver inverts, leaving the block beside it; dye tints; a key locks; breaking a part takes both. */
    @Test
    void switchStandIsThrownTintedLockedAndBroken() {
        for (int x = -2; x <= 2; x++) play.set(ground.func_177982_a(x, 0, 0), Blocks.field_150348_b);
        play.player.field_70177_z = 180F;
        ItemStack stand = Play.stack("51a_switch_stand", 2);
        play.use(stand, ground, Direction.UP);
        // One use places both parts but takes only one item, so the stack goes from 2 to 1.
        assertEquals(1, stand.func_190916_E());
        assertEquals(SwitchStand.MAIN, play.at(main).func_177229_b(SWITCH_STAND));
        assertEquals(SwitchStand.LEFT_POS, play.at(west).func_177229_b(SWITCH_STAND));
        assertFalse(play.world.func_175640_z(main.func_177978_c()));

        // An empty-hand use throws the stand: SIDE becomes RIGHT, the second part moves from west
        // to east, west is left empty, and a sound is recorded.
        play.use(ItemStack.field_190927_a, main, Direction.UP);
        assertEquals(Sides.RIGHT, play.at(main).func_177229_b(SIDE));
        assertEquals(SwitchStand.RIGHT_POS, play.at(east).func_177229_b(SWITCH_STAND));
        assertTrue(play.at(west).func_196958_f());
        assertTrue(play.sounds.contains(SoundEvents.field_187750_dc));
        assertTrue(play.world.func_175640_z(main.func_177978_c()));
        // A block where the extension would go stops the throw.
        play.set(west, Blocks.field_150348_b);
        play.use(ItemStack.field_190927_a, main, Direction.UP);
        assertEquals(Sides.RIGHT, play.at(main).func_177229_b(SIDE));
        // The screwdriver turns field_208194_u off, and the block just set at west is still there
        // afterwards.
        play.use(Play.stack("screwdriver", 1), main, Direction.UP);
        assertFalse(play.at(main).func_177229_b(field_208194_u));
        assertSame(Blocks.field_150348_b, play.at(west).func_177230_c());

        ItemStack dye = new ItemStack(new DyeItem(DyeColor.BLUE, new Item.Properties()), 2);
        crouching(dye);
        assertEquals(DyeColor.BLUE, play.at(main).func_177229_b(TARGET_COLOR));
        assertEquals(1, dye.func_190916_E());
        crouching(Play.stack("iron_red_key", 1));
        assertEquals(LockTypes.IRON_RED, play.at(main).func_177229_b(dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties.LOCK_TYPES));
        // A second use with the same key type sets the lock back to NONE.
        crouching(Play.stack("iron_red_key", 1));
        assertEquals(LockTypes.NONE, play.at(main).func_177229_b(dev.sam.keys_and_leds_core.state.properties.ModBlockStateProperties.LOCK_TYPES));

        // Empties the main hand so the break is made with nothing in it.
        play.player.func_184611_a(net.minecraft.util.Hand.MAIN_HAND, ItemStack.field_190927_a);
        play.world.breakBlock(play.player, east);
        assertTrue(play.at(main).func_196958_f() && play.at(east).func_196958_f());
    }
}

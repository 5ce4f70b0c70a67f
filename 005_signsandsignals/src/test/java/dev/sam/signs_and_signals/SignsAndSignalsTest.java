/*
 * Starts the mod loader and checks that this mod comes after keys_and_leds_core, then compares its
 * registry contents with fixed counts and name lists: blocks, items, sign items, several other
 * registries, packets and stats. It ends by using a wrench in a Play world on a sign and on a
 * switch stand. names() turns each registry into a sorted list of this mod's paths, so the order
 * of registration does not matter to those comparisons.
 */
package dev.sam.signs_and_signals;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import dev.garvafen.ihatecores.registration.items.JankBlockItem;
import dev.sam.signs_and_signals.item.BurnablePostItem;
import dev.sam.signs_and_signals.item.CrossingLightItem;
import dev.sam.signs_and_signals.item.SignItem;
import dev.sam.signs_and_signals.item.SignalItem;
import dev.sam.signs_and_signals.stats.ModStats;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class SignsAndSignalsTest {
    /**
     * Keeps only keys in the mod's namespace and sorts their paths, so entries from other mods
     * never reach the counts.
     */
    static List<String> names(Registry<?> registry) {
        return registry.keySet().stream().filter(k -> k.func_110624_b().equals(SignsAndSignals.MOD_ID))
                .map(ResourceLocation::func_110623_a).sorted().collect(Collectors.toList());
    }

    /** The start orders the mod after keys_and_leds_core and registers its content, its items of each kind and its stats. */
    @Test
    void startRegistersContentAfterKeysAndLedsCore() {
        Play play = new Play();
        // The test takes the iteration order of the started mods' keys as the order in which they
        // load.
        List<String> order = new ArrayList<>(Launcher.start().mods.keySet());
        assertTrue(order.indexOf("keys_and_leds_core") < order.indexOf(SignsAndSignals.MOD_ID), order.toString());
        // assertSame requires that the registry hold the very instance from BLOCKS under each
        // name, not merely an equal block.
        SignsAndSignals.BLOCKS.forEach((name, block) -> assertSame(block, Registry.field_212618_g.func_82594_a(new ResourceLocation(SignsAndSignals.MOD_ID, name))));
        assertEquals(99, names(Registry.field_212618_g).size());
        assertEquals(106, names(Registry.field_212630_s).size());
        List<String> signs = new ArrayList<>(), packets = new ArrayList<>();
        // The exact class is compared rather than using instanceof, so subclasses of SignItem stay
        // out of the 48.
        SignsAndSignals.ITEMS.forEach((name, item) -> { if (item.getClass() == SignItem.class) signs.add(name); });
        // Packet names are neither filtered nor sorted, so the list on 218 also checks the order
        // in which PACKETS iterates.
        SignsAndSignals.PACKETS.forEach((name, packet) -> packets.add(name));
        assertEquals(48, signs.size());
        assertInstanceOf(SignalItem.class, Play.stack("us_3_position_signal_no_approach", 1).func_77973_b());
        assertInstanceOf(CrossingLightItem.class, Play.stack("crossing_lights", 1).func_77973_b());
        assertInstanceOf(JankBlockItem.class, Play.stack("51a_switch_stand", 1).func_77973_b());
        assertInstanceOf(JankBlockItem.class, Play.stack("51a_switch_stand_derail", 1).func_77973_b());
        assertInstanceOf(BurnablePostItem.class, Play.stack("rubber_post", 1).func_77973_b());
        assertEquals(List.of("sign_post", "sign_workbench", "steel_post", "steel_post_position_signal", "steel_sign_post", "us_prr_dwarf_signal"),
                names(Registry.field_212626_o));
        assertEquals(List.of("sign_workbench"), names(Registry.field_218367_H));
        assertEquals(List.of("block.safetran_type_3_electronic_bell.ring"), names(Registry.field_212633_v));
        assertEquals(List.of("sign_workbench_scroll", "steel_sign_post_notify_packet", "steel_sign_post_load_packet"), packets);
        for (ResourceLocation stat : List.of(ModStats.SIGNS_PLACED, ModStats.SIGNALS_PLACED, ModStats.INTERACT_WITH_SIGN_WORKBENCH, ModStats.INTERACT_WITH_SWITCH_STAND))
            assertSame(stat, Registry.field_212623_l.func_82594_a(stat));

        // The wrench turns a sign (walled in, so that it has support), but never a switch stand.
        BlockPos sign = new BlockPos(0, 64, 0), stand = new BlockPos(4, 64, 0);
        for (Direction side : List.of(Direction.NORTH, Direction.EAST, Direction.SOUTH, Direction.WEST)) play.set(sign.func_177972_a(side), Blocks.field_150348_b);
        play.set(sign, Play.block("us_stop_sign"));
        play.set(stand, Play.block("51a_switch_stand"));
        // The state is captured before the wrench is used, so the later assertSame shows that the
        // stand's state was not replaced.
        BlockState standState = play.at(stand);
        play.use(Play.stack("wrench", 1), sign, Direction.UP);
        // After one wrench use the sign must report EAST as its facing property.
        assertEquals(Direction.EAST, play.at(sign).func_177229_b(BlockStateProperties.field_208157_J));
        play.use(Play.stack("wrench", 1), stand, Direction.UP);
        assertSame(standState, play.at(stand));
    }
}

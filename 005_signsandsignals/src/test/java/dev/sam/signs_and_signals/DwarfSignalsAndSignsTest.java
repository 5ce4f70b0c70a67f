/*
 * Tests signal and sign blocks in a Play world. Dwarf signals are placed with power beside them,
 * then drawn through a stub block renderer that records each state and where the pose sends a
 * corner. Supports are removed to check that signals and signs go with them and that a sign drops
 * its item.
 */
package dev.sam.signs_and_signals;

import static dev.sam.signs_and_signals.state.properties.ModBlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import com.mojang.blaze3d.matrix.MatrixStack;

import dev.sam.signs_and_signals.client.renderer.tileentity.USPRRDwarfSignalRenderer;
import dev.sam.signs_and_signals.state.properties.USPRRDwarfSignal2PositionsLeft;
import dev.sam.signs_and_signals.state.properties.USPRRDwarfSignalPositions;
import dev.sam.signs_and_signals.tileentity.USPRRDwarfSignalBlockEntity;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector4f;
import org.junit.jupiter.api.Test;

class DwarfSignalsAndSignsTest {
    /**
     * JUnit builds a new instance for each test by default, so each test gets its own Play and
     * world.
     */
    final Play play = new Play();

    /** Dwarf signals stand on a block, turn toward the player, show their variant's aspect, and are drawn turned with RENDERER set, and not once broken. */
    @Test
    void dwarfSignalsShowAspectsAndAreDrawnTurned() {
        // ground carries the first signal above it. two is a second signal spot with its own stone
        // placed beneath it.
        BlockPos ground = new BlockPos(0, 64, 0), signal = ground.func_177984_a(), two = new BlockPos(2, 65, 0);
        play.set(ground, Blocks.field_150348_b);
        play.set(two.func_177977_b(), Blocks.field_150348_b);
        // Each signal's source is set before placing, so the placed states already show level 3 as
        // SLOW_APPROACH and level 2 as SLOW_APPROACH for the 2-position variant.
        play.power(signal.func_177978_c(), 3);
        play.power(two.func_177978_c(), 2);
        // The yaw of 90 is where the placed signal's field_208138_am value of 4 comes from.
        play.player.field_70177_z = 90F;
        play.use(Play.stack("us_prr_dwarf_position_signal_l", 1), ground, Direction.UP);
        play.use(Play.stack("us_prr_dwarf_2_position_signal_l", 1), two.func_177977_b(), Direction.UP);
        assertEquals(4, play.at(signal).func_177229_b(field_208138_am));
        assertEquals(USPRRDwarfSignalPositions.SLOW_APPROACH, play.at(signal).func_177229_b(US_PRR_DWARF_SIGNAL_POSITIONS));
        assertEquals(USPRRDwarfSignal2PositionsLeft.SLOW_APPROACH, play.at(two).func_177229_b(US_PRR_DWARF_SIGNAL_2_POSITIONS_LEFT));
        // Dropping the second signal's source to 1 shows STOP only after 4 ticks.
        play.power(two.func_177978_c(), 1);
        play.ticks(4);
        assertEquals(USPRRDwarfSignal2PositionsLeft.STOP, play.at(two).func_177229_b(US_PRR_DWARF_SIGNAL_2_POSITIONS_LEFT));

        // Drawn turned a quarter about the block's centre (about the down axis): the corner at the origin goes to (1, 0, 0).
        List<BlockState> drawn = new ArrayList<>();
        List<Vector4f> corners = new ArrayList<>();
        // The stub replaces the dispatcher on the Minecraft instance. It draws nothing and records
        // only the state and the pose's image of the block origin.
        Minecraft.func_71410_x().blockRenderer = new BlockRendererDispatcher() {
            @Override
            public void func_228791_a_(BlockState state, MatrixStack stack, IRenderTypeBuffer buffer, int light, int overlay) {
                Vector4f corner = new Vector4f(0F, 0F, 0F, 1F);
                corner.transform(stack.last().pose());
                drawn.add(state);
                corners.add(corner);
            }
        };
        USPRRDwarfSignalBlockEntity shown = (USPRRDwarfSignalBlockEntity) play.world.func_175625_s(signal);
        new USPRRDwarfSignalRenderer(null).func_225616_a_(shown, 0F, new MatrixStack(), null, 0, 0);
        // The signal is drawn exactly once, with its own state plus RENDERER set to true.
        assertEquals(List.of(play.at(signal).func_206870_a(RENDERER, true)), drawn);
        assertEquals(1F, corners.get(0).x(), 1e-5);
        assertEquals(0F, corners.get(0).z(), 1e-5);

        // func_217377_a on ground removes the stone, and the signal above goes with it.
        play.world.func_217377_a(ground, false);
        assertTrue(play.at(signal).func_196958_f());
        // Its renderer, still holding the broken signal's block entity, draws nothing.
        new USPRRDwarfSignalRenderer(null).func_225616_a_(shown, 0F, new MatrixStack(), null, 0, 0);
        // drawn still holds only the first call's state, so the second render added nothing.
        assertEquals(1, drawn.size());
    }

    /** A sign faces the face it is placed on, and goes when its wall does. */
    @Test
    void signsFaceTheClickedFaceAndNeedTheirWall() {
        BlockPos wall = new BlockPos(0, 64, 4), sign = wall.func_177974_f();
        play.set(wall, Blocks.field_150348_b);
        // The sign lands beside wall, at the position sign, and its field_208157_J reads the
        // clicked face.
        play.use(Play.stack("us_railroad_derail_sign", 1), wall, Direction.EAST);
        assertEquals(Direction.EAST, play.at(sign).func_177229_b(field_208157_J));
        play.world.func_217377_a(wall, false);
        assertTrue(play.at(sign).func_196958_f());
    }

    /** A sign whose wall is removed leaves its item. */
    @Test
    void signWithoutItsWallDropsItsItem() {
        BlockPos wall = new BlockPos(4, 64, 4);
        play.set(wall, Blocks.field_150348_b);
        play.use(Play.stack("us_stop_sign", 1), wall, Direction.EAST);
        play.world.func_217377_a(wall, false);
        // Each drop is turned into a "count registry-name" string, so a failure shows exactly what
        // dropped. The expected list holds one us_stop_sign.
        assertEquals(List.of("1 signs_and_signals:us_stop_sign"), play.world.func_217357_a(ItemEntity.class, new AxisAlignedBB(wall).func_186662_g(1)).stream()
                .map(drop -> drop.func_92059_d().func_190916_E() + " " + drop.func_92059_d().func_77973_b().getRegistryName()).collect(Collectors.toList()));
    }
}

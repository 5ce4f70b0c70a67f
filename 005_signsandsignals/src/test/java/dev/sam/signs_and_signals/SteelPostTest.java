package dev.sam.signs_and_signals;

import static dev.sam.signs_and_signals.state.properties.ModBlockStateProperties.*;
import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.matrix.MatrixStack;
import dev.sam.signs_and_signals.client.renderer.tileentity.SteelPostSignalRenderer;
import dev.sam.signs_and_signals.state.properties.USSignal3PositionsNoApproach;
import dev.sam.signs_and_signals.state.properties.USSignalPositions;
import dev.sam.signs_and_signals.stats.ModStats;
import dev.sam.signs_and_signals.tileentity.SteelPostSignalBlockEntity;
import java.util.List;
import java.util.stream.Collectors;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import org.junit.jupiter.api.Test;

class SteelPostTest {
    final Play play = new Play();

    Block block(BlockPos pos) { return play.at(pos).func_177230_c(); }

    /** Stone at ground, a steel post placed on it (the base) and posts on that, up to the given height: returns the base. */
    BlockPos column(BlockPos ground, int posts) {
        play.set(ground, Blocks.field_150348_b);
        for (int i = 0; i <= posts; i++) play.use(Play.stack("steel_post", 1), ground.func_177981_b(i), Direction.UP);
        return ground.func_177984_a();
    }

    /** A column of one post on a crossing base (a junction box fitted onto the base, given a tick to settle): returns the base. */
    BlockPos crossing(BlockPos ground) {
        BlockPos base = column(ground, 1);
        play.use(Play.stack("junction_box", 1), base, Direction.NORTH);
        play.ticks(1);
        return base;
    }

    void screw(BlockPos pos, boolean sneaking) {
        play.player.func_226284_e_(sneaking);
        play.use(Play.stack("screwdriver", 1), pos, Direction.NORTH);
        play.player.func_226284_e_(false);
    }

    /** Base and posts place and swap as the column changes; a control cabinet makes a signal base whose power goes up the posts. */
    @Test
    void columnCarriesTheSignalBasePower() {
        BlockPos base = column(new BlockPos(0, 64, 0), 1), post = base.func_177984_a();
        assertSame(Play.block("steel_post_base"), block(base));
        assertSame(Play.block("steel_post"), block(post));
        // Broken, the base leaves a base above; a post placed under that makes it a post again.
        play.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        play.world.breakBlock(play.player, base);
        assertSame(Play.block("steel_post_base"), block(post));
        play.use(Play.stack("steel_post", 1), base.func_177977_b(), Direction.UP);
        assertSame(Play.block("steel_post_base"), block(base));
        assertSame(Play.block("steel_post"), block(post));

        ItemStack cabinet = Play.stack("control_cabinet", 1);
        play.use(cabinet, base, Direction.NORTH);
        assertSame(Play.block("steel_post_signal_base"), block(base));
        assertTrue(cabinet.func_190926_b());
        play.power(base.func_177974_f(), 7);
        assertEquals(7, play.data(post).func_74762_e("Power"));
        assertTrue(play.at(post).func_177229_b(ON));
        screw(post, false);
        assertTrue(play.at(post).func_177229_b(INDICATOR));
        // A sneaking screwdriver takes the cabinet off again.
        screw(base, true);
        assertSame(Play.block("steel_post_base"), block(base));
        assertTrue(play.has(cabinet.func_77973_b()));
    }

    /** The crossing base (a junction box) sets START at once and clears it 4 ticks after the power; with arm delay RUN follows 100 ticks on. */
    @Test
    void crossingBaseTimesStartAndRun() {
        BlockPos base = crossing(new BlockPos(4, 64, 0)), post = base.func_177984_a(), power = base.func_177974_f();
        play.power(power, 15);
        assertTrue(play.at(base).func_177229_b(START));
        assertTrue(play.data(post).func_74767_n("Start"));
        play.power(power, 0);
        play.ticks(3);
        assertTrue(play.at(base).func_177229_b(START));
        play.ticks(1);
        assertFalse(play.at(base).func_177229_b(START));
        assertFalse(play.data(post).func_74767_n("Start"));

        screw(base, false);
        assertTrue(play.at(base).func_177229_b(ARM_DELAY));
        play.power(power, 15);
        play.ticks(99);
        assertFalse(play.at(base).func_177229_b(RUN));
        play.ticks(1);
        assertTrue(play.at(base).func_177229_b(RUN));
        assertTrue(play.data(post).func_74767_n("Run"));
        play.power(power, 0);
        assertFalse(play.at(base).func_177229_b(RUN));
        play.ticks(100);
        assertFalse(play.at(base).func_177229_b(START));
    }

    /** A signal item on a post makes the head: 4 aspects from the power, unlit at 0, later changes after 4 ticks, not drawn once screwed off; wall signals map 3. */
    @Test
    void signalsShowThePowerAsAnAspect() {
        BlockPos base = column(new BlockPos(8, 64, 0), 2), head = base.func_177981_b(2), power = base.func_177974_f();
        play.use(Play.stack("control_cabinet", 1), base, Direction.NORTH);
        // Water beyond the clicked face stays out of the head.
        play.set(head.func_177978_c(), Blocks.field_150355_j);
        play.use(Play.stack("us_position_signal", 1), head, Direction.NORTH);
        assertSame(Play.block("steel_post_us_position_signal"), block(head));
        assertFalse(play.at(head).func_177229_b(field_208198_y));
        assertEquals(1, play.stat(ModStats.SIGNALS_PLACED));
        play.ticks(1);
        play.power(power, 2);
        assertEquals(USSignalPositions.RESTRICTING, play.at(head).func_177229_b(US_SIGNAL_POSITIONS));
        assertTrue(play.at(head).func_177229_b(field_208190_q));
        play.power(power, 4);
        play.ticks(3);
        assertEquals(USSignalPositions.RESTRICTING, play.at(head).func_177229_b(US_SIGNAL_POSITIONS));
        play.ticks(1);
        assertEquals(USSignalPositions.CLEAR, play.at(head).func_177229_b(US_SIGNAL_POSITIONS));
        play.power(power, 0);
        play.ticks(4);
        assertEquals(USSignalPositions.OFF, play.at(head).func_177229_b(US_SIGNAL_POSITIONS));
        assertFalse(play.at(head).func_177229_b(field_208190_q));
        SteelPostSignalBlockEntity stale = (SteelPostSignalBlockEntity) play.world.func_175625_s(head);
        screw(head, true);
        assertSame(Play.block("steel_post"), block(head));
        // Its renderer, still holding the signal's block entity, draws nothing over the plain post.
        new SteelPostSignalRenderer(null).func_225616_a_(stale, 0F, new MatrixStack(), null, 0, 0);
        assertTrue(play.has(Play.stack("us_position_signal", 1).func_77973_b()));

        BlockPos wall = new BlockPos(8, 64, 4), signal = wall.func_177974_f();
        play.set(wall, Blocks.field_150348_b);
        play.use(Play.stack("us_3_position_signal_no_approach", 1), wall, Direction.EAST);
        assertEquals(Direction.EAST, play.at(signal).func_177229_b(field_208157_J));
        play.power(signal.func_177984_a(), 2);
        assertEquals(USSignal3PositionsNoApproach.RESTRICTING, play.at(signal).func_177229_b(US_SIGNAL_3_POSITIONS_NO_APPROACH));
        play.power(signal.func_177984_a(), 3);
        play.ticks(4);
        assertEquals(USSignal3PositionsNoApproach.CLEAR, play.at(signal).func_177229_b(US_SIGNAL_3_POSITIONS_NO_APPROACH));
    }

    /** Crossing lights: on a wall lit while powered (off 4 ticks later); on a post a side is added toward the player and follows the column. */
    @Test
    void crossingLightsFollowPowerAndColumn() {
        BlockPos wall = new BlockPos(12, 64, 4), lights = wall.func_177974_f();
        play.set(wall, Blocks.field_150348_b);
        play.use(Play.stack("crossing_lights", 1), wall, Direction.EAST);
        assertFalse(play.at(lights).func_177229_b(field_208190_q));
        play.power(lights.func_177984_a(), 15);
        assertTrue(play.at(lights).func_177229_b(field_208190_q));
        play.power(lights.func_177984_a(), 0);
        play.ticks(4);
        assertFalse(play.at(lights).func_177229_b(field_208190_q));

        BlockPos base = crossing(new BlockPos(12, 64, 0)), post = base.func_177984_a();
        play.player.field_70177_z = 180F;
        play.use(Play.stack("crossing_lights", 1), post, Direction.NORTH);
        play.player.field_70177_z = 270F;
        play.use(Play.stack("crossing_lights", 1), post, Direction.NORTH);
        assertSame(Play.block("steel_post_crossing_lights"), block(post));
        assertTrue(play.at(post).func_177229_b(field_208153_F) && play.at(post).func_177229_b(field_208154_G));
        assertTrue(play.at(post).func_177229_b(X_TOP));
        play.power(base.func_177974_f(), 15);
        assertTrue(play.at(post).func_177229_b(START) && play.at(post).func_177229_b(field_208190_q));
        screw(post, false);
        assertTrue(play.at(post).func_177229_b(BEFORE_ONLY));
        // A sneaking screwdriver takes off the side toward the player, giving the lights back.
        screw(post, true);
        assertFalse(play.at(post).func_177229_b(field_208154_G));
        assertTrue(play.at(post).func_177229_b(field_208153_F));
        assertTrue(play.has(Play.stack("crossing_lights", 1).func_77973_b()));
    }

    /** The bell rings every 8 ticks while powered; on a post it follows the crossing's START below, even when placed on a ringing one. */
    @Test
    void electronicBellRings() {
        BlockPos ground = new BlockPos(16, 64, 4), bell = ground.func_177984_a();
        play.set(ground, Blocks.field_150348_b);
        play.use(Play.stack("safetran_type_3_electronic_bell", 1), ground, Direction.UP);
        play.power(bell.func_177974_f(), 15);
        play.ticks(17);
        assertEquals(3, play.sounds.size());
        play.power(bell.func_177974_f(), 0);
        play.ticks(16);
        assertEquals(3, play.sounds.size());

        BlockPos base = crossing(new BlockPos(16, 64, 0)), post = base.func_177984_a();
        play.power(base.func_177974_f(), 15);
        play.use(Play.stack("safetran_type_3_electronic_bell", 1), post, Direction.UP);
        BlockPos postBell = post.func_177984_a();
        assertTrue(play.at(postBell).func_177229_b(ON));
        play.sounds.clear();
        play.ticks(1);
        assertEquals(1, play.sounds.size());
        screw(postBell, false);
        assertTrue(play.at(postBell).func_177229_b(BEFORE_ONLY));
        play.power(base.func_177974_f(), 0);
        play.ticks(4);
        assertFalse(play.at(postBell).func_177229_b(ON));
        // A screwdriver on the base while START outlasts the power clears START, and the bell stops.
        play.power(base.func_177974_f(), 15);
        assertTrue(play.at(postBell).func_177229_b(ON));
        play.power(base.func_177974_f(), 0);
        screw(base, false);
        assertFalse(play.at(postBell).func_177229_b(ON));
    }

    /** A player breaking a post with crossing lights on two sides gets the post and, through the block's own drops, both lights. */
    @Test
    void brokenCrossingLightsPostGivesTheLightsBack() {
        BlockPos post = crossing(new BlockPos(20, 64, 0)).func_177984_a();
        play.player.field_70177_z = 180F;
        play.use(Play.stack("crossing_lights", 1), post, Direction.NORTH);
        play.player.field_70177_z = 270F;
        play.use(Play.stack("crossing_lights", 1), post, Direction.NORTH);
        play.player.func_184611_a(Hand.MAIN_HAND, ItemStack.field_190927_a);
        play.world.breakBlock(play.player, post);
        assertEquals(List.of("1 signs_and_signals:steel_post", "2 signs_and_signals:crossing_lights"), play.world.func_217357_a(ItemEntity.class, new AxisAlignedBB(post)).stream()
                .map(drop -> drop.func_92059_d().func_190916_E() + " " + drop.func_92059_d().func_77973_b().getRegistryName()).collect(Collectors.toList()));
    }
}

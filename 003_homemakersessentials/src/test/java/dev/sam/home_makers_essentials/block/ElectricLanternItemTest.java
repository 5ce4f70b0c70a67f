/*
 * Checks that the electric lantern item picks the block it places from the clicked face and the
 * player's pitch. A top face gives the standing lantern and a bottom face gives the same block
 * marked hanging. A side face gives the separate wall-mount block, facing the clicked side. Each
 * case lays its own stone at a different x, clicks one of its faces, and reads back the cell next
 * to that face.
 */
package dev.sam.home_makers_essentials.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.home_makers_essentials.HomeMakersEssentials;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ElectricLanternItemTest {
    final ServerWorld world = new ServerWorld();
    final ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));

    @BeforeAll
    static void start() { Launcher.start(); }

    /** Looking with that pitch, the player clicks the face of a stone at pos with the lantern item. */
    BlockState use(BlockPos pos, Direction face, float pitch) {
        // A stone is laid first so the click has a solid block to place against. The three cases
        // use x 0, 3 and 6, so their results never share a cell.
        world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
        // Pitch 90 looks straight down and -90 straight up; 0 is level, as used for the wall case.
        player.field_70125_A = pitch;
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(HomeMakersEssentials.ITEMS.get("electric_lantern")));
        // The hit point is the centre of the neighbouring cell. The state is then read from that
        // same neighbour, which is where the lantern lands.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(Vector3d.func_237492_c_(pos.func_177972_a(face)), face, pos, false));
        return world.func_180495_p(pos.func_177972_a(face));
    }

    @Test
    void placesFloorHangingOrWallFormByWhereThePlayerLooks() {
        BlockState floor = use(new BlockPos(0, 64, 0), Direction.UP, 90);
        assertSame(HomeMakersEssentials.BLOCKS.get("electric_lantern"), floor.func_177230_c());
        // Placed on a floor, the lantern's hanging flag is false. The hanging case below yields
        // the same block with the flag true.
        assertFalse(floor.func_177229_b(BlockStateProperties.field_222514_j));
        BlockState hanging = use(new BlockPos(3, 64, 0), Direction.DOWN, -90);
        assertSame(HomeMakersEssentials.BLOCKS.get("electric_lantern"), hanging.func_177230_c());
        assertTrue(hanging.func_177229_b(BlockStateProperties.field_222514_j));
        BlockState wall = use(new BlockPos(6, 64, 0), Direction.EAST, 0);
        // A side click switches to the wall-mount block, not the lantern block. Its horizontal
        // facing equals the clicked face, EAST here.
        assertSame(HomeMakersEssentials.BLOCKS.get("electric_lantern_wall_mount"), wall.func_177230_c());
        assertEquals(Direction.EAST, wall.func_177229_b(BlockStateProperties.field_208157_J));
    }
}

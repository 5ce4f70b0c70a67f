/*
 * Checks that the junction box and the control cabinet place their blocks only against a side face
 * of a wall, facing away from it. Blocks placed this way must disappear when the wall is removed.
 * The use helper puts a fresh item of the named kind in the player's hand and clicks the centre of
 * the given face. Each call therefore uses up only its own item.
 */
package dev.sam.keys_and_leds_core.block;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class GenericWallBlockTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /**
     * Each call replaces the held stack, so one test can place several kinds in turn.
     */
    static void use(ServerWorld world, ServerPlayerEntity player, String item, BlockPos pos, Direction face) {
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get(item)));
        Vector3d hit = new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5);
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(hit, face, pos, false));
    }

    /** Junction box and control cabinet placed on a wall face away from it; not placed without a wall; dropped when it goes. */
    @Test
    void wallBlocksFaceTheClickedSide() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        BlockPos wall = new BlockPos(0, 64, 0);
        world.func_180501_a(wall, Blocks.field_150348_b.func_176223_P(), 3);
        Block box = KeysAndLedsCore.BLOCKS.get("junction_box");

        // Clicked on the east face, the box goes one block east and faces EAST, away from the
        // wall.
        use(world, player, "junction_box", wall, Direction.EAST);
        assertSame(box, world.func_180495_p(wall.func_177972_a(Direction.EAST)).func_177230_c());
        assertEquals(Direction.EAST, world.func_180495_p(wall.func_177972_a(Direction.EAST)).func_177229_b(HorizontalBlock.field_185512_D));
        use(world, player, "control_cabinet", wall, Direction.SOUTH);
        assertEquals(Direction.SOUTH, world.func_180495_p(wall.func_177972_a(Direction.SOUTH)).func_177229_b(HorizontalBlock.field_185512_D));
        // The top face has no wall to hang on, so nothing is placed there.
        use(world, player, "junction_box", wall, Direction.UP);
        assertTrue(world.func_180495_p(wall.func_177972_a(Direction.UP)).func_196958_f());

        // Removing the wall leaves both hung blocks without support, so both must go.
        world.func_217377_a(wall, false);
        assertTrue(world.func_180495_p(wall.func_177972_a(Direction.EAST)).func_196958_f());
        assertTrue(world.func_180495_p(wall.func_177972_a(Direction.SOUTH)).func_196958_f());
    }
}

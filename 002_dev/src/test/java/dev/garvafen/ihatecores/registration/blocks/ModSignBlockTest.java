/*
 * Plays a rubber sign through a world. A player holding two rubber sign items uses them on a stone
 * block, first on its top face and then on its east face. The test checks the standing and wall
 * sign blocks that were placed and their shared block entity type. It also checks an edit of the
 * text through the player's connection, and that the text survives a save and load into a fresh
 * entity.
 */
package dev.garvafen.ihatecores.registration.blocks;

import static org.junit.jupiter.api.Assertions.*;

import java.util.UUID;

import com.mojang.authlib.GameProfile;

import dev.garvafen.ihatecores.registration.block_entities.ModSignBlockEntity;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;
import net.minecraft.block.Blocks;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class ModSignBlockTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** The rubber sign item places a rubber sign (standing or on a wall) whose block entity the player then edits. */
    @Test
    void rubberSignPlacedAndEdited() {
        ServerWorld world = new ServerWorld();
        ServerPlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        BlockPos stone = new BlockPos(0, 64, 0);
        // Blocks.field_150348_b is stone, the block both uses are aimed at.
        world.func_180501_a(stone, Blocks.field_150348_b.func_176223_P(), 3);
        // Two items, one for each use below.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack(KeysAndLedsCore.ITEMS.get("rubber_sign"), 2));
        Vector3d at = new Vector3d(0.5, 65, 0.5);
        // The UP face should give a standing sign at stone plus UP, and the EAST face a wall sign
        // at stone plus EAST.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(at, Direction.UP, stone, false));
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(at, Direction.EAST, stone, false));

        BlockPos pos = stone.func_177972_a(Direction.UP);
        ModSignBlock.Standing sign = (ModSignBlock.Standing) world.func_180495_p(pos).func_177230_c();
        assertSame(KeysAndLedsCore.BLOCKS.get("rubber_sign"), sign);
        assertSame(KeysAndLedsCore.WOODTYPES.get("rubber"), sign.func_226944_c_());
        ModSignBlockEntity entity = (ModSignBlockEntity) world.func_175625_s(pos);
        // The saved id shows the entity is registered as keys_and_leds_core:rubber_sign, not under
        // a vanilla sign id.
        assertEquals("keys_and_leds_core:rubber_sign", entity.func_189515_b(new CompoundNBT()).func_74779_i("id"));
        player.field_71135_a.updateSign(pos, "Keys", "and", "LEDs", "");
        // Index 2 is the third line given, "LEDs".
        assertEquals("LEDs", entity.func_212366_a(2).func_150261_e());
        // A fresh entity from the same type is fed the saved data, so this check covers the save
        // format as well as the edit.
        SignTileEntity loaded = (SignTileEntity) entity.func_200662_C().func_200968_a();
        loaded.func_230337_a_(world.func_180495_p(pos), entity.func_189515_b(new CompoundNBT()));
        assertEquals("LEDs", loaded.func_212366_a(2).func_150261_e());

        BlockPos wall = stone.func_177972_a(Direction.EAST);
        assertSame(KeysAndLedsCore.BLOCKS.get("rubber_wall_sign"), world.func_180495_p(wall).func_177230_c());
        SignTileEntity wallEntity = (SignTileEntity) world.func_175625_s(wall);
        assertSame(entity.func_200662_C(), wallEntity.func_200662_C());
        assertSame(player, wallEntity.func_145911_b());
    }
}

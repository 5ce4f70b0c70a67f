/*
 * Starts the shared test launch once, then checks what constructing keys_and_leds_core left
 * behind. The checks cover its config file name, a block and its block item registered under the
 * mod's id, a block colour set during client setup, and a Forge-bus handler that changes a block
 * when a rubber sapling is used on it.
 */
package dev.garvafen.ihatecores.api;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import com.mojang.authlib.GameProfile;

import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.block.RedstoneWireBlock;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class IHateCoresIntegrationTest {
    @BeforeAll
    static void start() { Launcher.start(); }

    /** Constructing keys_and_leds_core registered its config, ran its creators, filled the registries and put its handlers on both buses. */
    @Test
    void constructingTheModRegistersItsParts() {
        // Launcher.start is called again here to reach the mod's context and its registered
        // configs.
        List<ModConfig> configs = Launcher.start().mod(KeysAndLedsCore.MOD_ID).context.getConfigs();
        // Exactly one config, the common one, is expected.
        assertEquals(List.of("keys_and_leds_core-common.toml"), configs.stream().map(ModConfig::getFileName).collect(Collectors.toList()));

        Block torch = KeysAndLedsCore.BLOCKS.get("smart_redstone_torch");
        ResourceLocation id = new ResourceLocation(KeysAndLedsCore.MOD_ID, "smart_redstone_torch");
        // The block in the mod's own table must be the same object registered with Forge under the
        // mod's id.
        assertSame(torch, ForgeRegistries.BLOCKS.getValue(id));
        // The block item creator ran after the block creator, so it found the torch.
        assertSame(torch, ((BlockItem) ForgeRegistries.ITEMS.getValue(id)).func_179223_d());

        // Mod bus, a map value: the torch's colour set at client setup.
        assertEquals(RedstoneWireBlock.func_235550_b_(15), Minecraft.func_71410_x().func_184125_al().func_228054_a_(torch.func_176223_P(), null, null, 0));

        // Forge bus: ModEvents pots a rubber sapling.
        ServerWorld world = new ServerWorld();
        // The block placed here is the one the handler is expected to turn into the potted
        // sapling.
        BlockPos pos = new BlockPos(0, 64, 0);
        world.func_180501_a(pos, Blocks.field_150457_bL.func_176223_P(), 3);
        PlayerEntity player = new ServerPlayerEntity(world, new GameProfile(UUID.randomUUID(), "Dev"));
        world.func_217376_c(player);
        // The held stack is built from the sapling block, so the use below carries that block's
        // item.
        player.func_184611_a(Hand.MAIN_HAND, new ItemStack((Block) KeysAndLedsCore.BLOCKS.get("rubber_sapling")));
        // The hit is on the top face at the block's centre, as a click from above would give.
        world.useItemOn(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vector3d(0.5, 64.5, 0.5), Direction.UP, pos, false));
        // The handler's change shows as a new block at the same position.
        assertSame(KeysAndLedsCore.BLOCKS.get("potted_rubber_sapling"), world.func_180495_p(pos).func_177230_c());
    }
}

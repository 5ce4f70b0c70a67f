/*
 * Checks, against one shared launch, that the weapon master mod writes its config and registers
 * its network channel, and that it keeps a separate per-player data object on the server and
 * client players. It also checks that this data survives a respawn clone, that the login handshake
 * and later packets sync settings while respecting the server's locks, and that inventory changes
 * reach clients within reach. All tests share the static world, players and config state, so tests
 * that change a lock, a slot or an array restore it before they end.
 */
package com.galsato.weaponmaster;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import com.galsato.weaponmaster.setup.configs.ConfigHolder;
import com.galsato.weaponmaster.setup.configs.WeaponsMasterMultiModConfig;
import com.galsato.weaponmaster.setup.events_on_client.ClientOnlyForgeSetup;
import com.galsato.weaponmaster.setup.networking.Networking;
import com.galsato.weaponmaster.setup.networking.server.GetServerConfigSettingsSPacket;
import com.galsato.weaponmaster.setup.networking.server.PositionsSPacket;
import com.galsato.weaponmaster.setup.networking.server.ScaleSPacket;
import com.galsato.weaponmaster.setup.playerdata.IPlayerData;
import com.galsato.weaponmaster.setup.playerdata.PlayerData;
import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.item.ShootableItem;
import net.minecraft.network.NetworkManager;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.Registry;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ClientPlayerNetworkEvent;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;

import standin.Launcher;

/** Start, per-player data, login handshake, server sync and hand actions, with a server and a client player. */
@ExtendWith(InGame.class)
class ServerSyncTest {
    /**
     * Fresh config folder that start wipes before each launch, so the checked TOML is always newly
     * written.
     */
    static final Path CONFIG = Paths.get("config-sync");
    /**
     * Collects the launch log, which the first test searches for the mod's load message.
     */
    static final ByteArrayOutputStream OUT = new ByteArrayOutputStream();
    static ServerWorld world;
    static ServerPlayerEntity server;
    static ClientPlayerEntity client;

    @BeforeAll
    static void start() throws Exception {
        start(CONFIG);
    }

    /** Starts the mods, then a server player joins and the client's player (the same profile) logs in. */
    static void start(Path config) throws Exception {
        // Reverse order deletes the deepest paths first, so every directory is already empty when
        // its own delete runs.
        if (Files.exists(config)) Files.walk(config).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        Launcher.launch(Dist.CLIENT, config, new PrintStream(OUT, true));
        // One profile backs both players, so the server data and the client data describe the same
        // player.
        GameProfile profile = new GameProfile(UUID.randomUUID(), "Steve");
        world = new ServerWorld();
        server = new ServerPlayerEntity(world, profile);
        world.func_217376_c(server);
        Minecraft mc = Minecraft.func_71410_x();
        // The client world and player are set on the Minecraft instance before the login event
        // below, so its handlers can reach them.
        mc.field_71441_e = new ClientWorld();
        client = new ClientPlayerEntity(mc.field_71441_e, profile);
        mc.field_71441_e.func_217376_c(client);
        mc.field_71439_g = client;
        MinecraftForge.EVENT_BUS.post(new ClientPlayerNetworkEvent.LoggedInEvent(client));
    }

    /**
     * Every player here is expected to implement IPlayerData; any other player type would fail the
     * cast.
     */
    static PlayerData data(PlayerEntity player) { return ((IPlayerData) player).getPlayerData(); }

    @Test
    void startWritesConfigAndRegistersChannel() throws Exception {
        String toml = Files.readString(CONFIG.resolve("weaponmaster_ydm-common.toml"));
        // Spot checks one key per section of the generated file, not the whole file.
        for (String key : new String[] {"[model_options]", "hidetick = 200", "whitelist = \"empty,totem_of_undying\"", "s1 = true",
                "quiver = false", "attachment = ", "slot_mover = ", "[model_options.positions_rotations]", "y_position4 = 35", "can_change_whitelist = true"})
            assertTrue(toml.contains(key), key);
        assertTrue(OUT.toString().contains("Loaded mod weaponmaster_ydm"));
        // The shared static must be the same config value object, not a copy.
        assertSame(ConfigHolder.COMMON.hideTick, WeaponsMasterMultiModConfig.hideTick);
        // The three locks are separate settings.
        ConfigHolder.COMMON.CAN_CHANGE_SCALE.set(false);
        assertTrue(ConfigHolder.COMMON.CAN_CHANGE_BLACKLIST.get() && ConfigHolder.COMMON.CAN_CHANGE_WHITELIST.get());
        // Restores the lock because later tests run against the same config.
        ConfigHolder.COMMON.CAN_CHANGE_SCALE.set(true);
        Field channel = Networking.class.getDeclaredField("INSTANCE");
        channel.setAccessible(true);
        Field messages = channel.getType().getDeclaredField("messages");
        messages.setAccessible(true);
        // Reads the channel's private message table; 28 is the number of packet types the mod is
        // expected to register.
        assertEquals(28, ((Map<?, ?>) messages.get(channel.get(null))).size());
    }

    @Test
    void playerDataTicksAndSurvivesRespawn() {
        // Each side keeps its own data object even with a shared profile.
        assertNotSame(data(server), data(client));
        PlayerData data = data(server);
        data.lastMainhandHit = data.lastOffhandHit = 5;
        server.func_184598_c(Hand.OFF_HAND);
        server.func_70071_h_();
        // After one call both counters were 5; the main hand counts up to 6 while the off hand, in
        // use, restarts at 1.
        assertEquals(6, data.lastMainhandHit);
        assertEquals(1, data.lastOffhandHit);
        server.func_184602_cy();
        ServerPlayerEntity respawned = new ServerPlayerEntity(world, server.func_146103_bH());
        // Posted as a death clone; the new player must end up holding the very same data object,
        // not a copy.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(respawned, server, true));
        assertSame(data, data(respawned));
    }

    @Test
    void loginHandshakeSendsClientSettings() {
        // Set before login so the handshake has a non-default server value to copy.
        ConfigHolder.COMMON.positions[3].set(42);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(server));
        // Handling the server-side login marks the game as multiplayer.
        assertTrue(WeaponMasterMod.isMultiplayer);
        assertEquals(42, data(server).positions[3]);
        assertEquals(42, data(client).positions[3]);
        // A locked setting takes the server's value; an open one the client's.
        int[] scale = new int[WeaponMasterMod.maxDisplaySlotNum];
        scale[0] = 30;
        // Scale is unlocked, so the client's 30 replaces the server's value.
        Networking.sendToServer(new ScaleSPacket(scale));
        assertEquals(30, data(server).scale[0]);
        ConfigHolder.COMMON.CAN_CHANGE_POS_AND_ROT.set(false);
        int[] positions = new int[WeaponMasterMod.maxDisplaySlotNum * 3];
        // All zeros are sent while positions are locked; both sides must keep the server's 42.
        Networking.sendToServer(new PositionsSPacket(positions));
        ConfigHolder.COMMON.CAN_CHANGE_POS_AND_ROT.set(true);
        assertEquals(42, data(server).positions[3]);
        assertEquals(42, data(client).positions[3]);
    }

    @Test
    void serverTickSendsChangesAndResendsOnRespawn() {
        Item bow = Items.field_151031_f;
        // The stack in inventory slot 20 is expected at index 10 of the synced array, while slot 2
        // maps to index 2.
        server.field_71071_by.field_70462_a.set(2, new ItemStack(bow));
        server.field_71071_by.field_70462_a.set(20, new ItemStack(Items.field_151032_g, 12));
        server.field_71071_by.field_70461_c = 4;
        server.func_70071_h_();
        assertEquals(4, data(client).selectedSlot);
        assertSame(bow, data(client).inventory[2].func_77973_b());
        assertEquals(12, data(client).inventory[10].func_190916_E());
        // Another player's change reaches this client only within reach (distance squared below 4000).
        GameProfile alex = new GameProfile(UUID.randomUUID(), "Alex");
        // The client-side copy of Alex, whose synced data the client reads.
        PlayerEntity shown = new PlayerEntity(client.field_70170_p, BlockPos.field_177992_a, 0F, alex);
        client.field_70170_p.func_217376_c(shown);
        ServerPlayerEntity other = new ServerPlayerEntity(world, alex);
        world.func_217376_c(other);
        new NetworkManager(server); // the client's connection is Steve's again
        // At x 70 the squared distance from the origin is 4900, not below 4000, so the selected
        // slot stays 0 on the client.
        other.func_70107_b(70, 0, 0);
        other.field_71071_by.field_70461_c = 3;
        other.func_70071_h_();
        assertEquals(0, data(shown).selectedSlot);
        // At x 60 the squared distance is 3600, within reach, so slot 5 arrives.
        other.func_70107_b(60, 0, 0);
        other.field_71071_by.field_70461_c = 5;
        other.func_70071_h_();
        assertEquals(5, data(shown).selectedSlot);
        data(server).hideTick = 77;
        // A respawn resends the current data, so the changed hideTick reaches the client.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(server, false));
        assertEquals(77, data(client).hideTick);
        data(server).hideTick = 78;
        // Starting to track a player also resends its data; here the player tracks itself.
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.StartTracking(server, server));
        assertEquals(78, data(client).hideTick);
    }

    /** With two ranged weapons whose ammunition differs, the first one's stays tracked tick after tick. */
    @Test
    void firstRangedWeaponKeepsItsAmmo() {
        // A second ranged weapon whose ammunition predicate accepts only the off-hand item, so the
        // two weapons' ammunition differs.
        Item sling = Registry.func_218325_a(Registry.field_212630_s, "sling", new ShootableItem(new Item.Properties()) {
            @Override
            public Predicate<ItemStack> func_220004_b() { return stack -> stack.func_77973_b() == Items.field_190929_cY; }
        });
        server.field_71071_by.field_70462_a.set(0, new ItemStack(Items.field_151031_f));
        server.field_71071_by.field_70462_a.set(1, new ItemStack(sling));
        server.field_71071_by.field_70462_a.set(20, new ItemStack(Items.field_151032_g, 12));
        server.field_71071_by.field_184439_c.set(0, new ItemStack(Items.field_190929_cY));
        server.func_70071_h_();
        // A second call shows the first weapon's ammunition is kept, not swapped for the sling's
        // on a later pass.
        server.func_70071_h_();
        assertSame(Items.field_151032_g, data(server).inventory[10].func_77973_b());
        // Clears these slots so later tests on the same player start without them.
        server.field_71071_by.field_70462_a.set(0, ItemStack.field_190927_a);
        server.field_71071_by.field_70462_a.set(1, ItemStack.field_190927_a);
        server.field_71071_by.field_184439_c.set(0, ItemStack.field_190927_a);
    }

    @Test
    void copyServerSettings() {
        // Forced on so the request behaves as on a multiplayer server.
        WeaponMasterMod.isMultiplayer = true;
        // An out-of-range value that the copy must overwrite with the config value.
        data(server).positions[5] = 999;
        Networking.sendToServer(new GetServerConfigSettingsSPacket());
        assertEquals(ConfigHolder.COMMON.positions[5].get(), data(server).positions[5]);
        // The client's array is the same object the client setup draws from, not a copy of it.
        assertSame(data(client).positions, ClientOnlyForgeSetup.slotPositions);
        assertEquals(ConfigHolder.COMMON.hideTick.get(), data(client).hideTick);
        // A shorter positions array stored earlier still gets the rest of the server's settings.
        Networking.sendToServer(new PositionsSPacket(new int[3]));
        data(server).hideTick = ConfigHolder.COMMON.hideTick.get() + 1;
        Networking.sendToServer(new GetServerConfigSettingsSPacket());
        assertEquals(ConfigHolder.COMMON.hideTick.get(), data(server).hideTick);
        // Restores a full-length positions array so later tests see complete data.
        Networking.sendToServer(new PositionsSPacket(new int[WeaponMasterMod.maxDisplaySlotNum * 3]));
        Networking.sendToServer(new GetServerConfigSettingsSPacket());
    }

    @Test
    void leftClickMarksHandOnServerAndOthers() {
        WeaponMasterMod.isMultiplayer = true;
        // Sets all three counters well away from 1 so the reset on each side shows.
        data(server).lastMainhandHit = data(client).lastMainhandHit = ClientOnlyForgeSetup.lastMainhandHit = 150;
        // Button 0 with action 1 is a left press; the click resets the main-hand counter locally,
        // on the server and in the client data.
        MinecraftForge.EVENT_BUS.post(new InputEvent.MouseInputEvent(0, 1, 0));
        assertEquals(1, ClientOnlyForgeSetup.lastMainhandHit);
        assertEquals(1, data(server).lastMainhandHit);
        assertEquals(1, data(client).lastMainhandHit);
    }
}

/*
 * Checks that a PacketMap shares one network channel per mod id and rejects a packet sent before
 * common setup registers it. After setup it must deliver packets both ways and drop those whose
 * NBT fails validation. WordPacket records each handled packet in the shared HANDLED list. The
 * test clears that list just before sending, then compares it with the expected entries in order.
 */
package dev.garvafen.ihatecores.registration.packets;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.authlib.GameProfile;

import dev.garvafen.ihatecores.api.IHateCoresIntegration;
import dev.sam.keys_and_leds_core.KeysAndLedsCore;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.eventbus.api.BusBuilder;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import standin.Launcher;

class PacketMapTest {
    /**
     * Static, so packet handlers, which hold no reference to the test, can append to it; it is
     * cleared before the sends that are checked.
     */
    static final List<String> HANDLED = new ArrayList<>();

    /** Carries a word; handling notes the word, who sent it and which way it went. */
    static class WordPacket extends NbtPacket {
        WordPacket(CompoundNBT nbt) { super(nbt); }

        static WordPacket of(String word) {
            CompoundNBT nbt = new CompoundNBT();
            // With a null word the key is left out, which makes validateNbt fail for that packet.
            if (word != null) nbt.func_74778_a("word", word);
            return new WordPacket(nbt);
        }

        @Override
        public boolean validateNbt(CompoundNBT nbt) { return nbt.func_74764_b("word"); }

        @Override
        public void handle(NetworkContext context) {
            ServerPlayerEntity sender = context.getSender();
            // A packet to the client has no sending player, so its entry ends in null, as the
            // final assertion expects.
            HANDLED.add(nbt.func_74779_i("word") + " " + context.getDirection() + " " + (sender == null ? null : sender.func_146103_bH().getName()));
        }
    }

    @BeforeAll
    static void start() {
        Launcher.start();
    }

    @Test
    void packetIsRegisteredAtCommonSetupAndHandledOnTheOtherSide() {
        PacketMap packets = new PacketMap();
        packets.setModId(KeysAndLedsCore.MOD_ID);
        SimpleChannel channel = packets.getChannel();
        // One keys_and_leds_core:network channel, already carrying the library's open_container packet.
        assertSame(IHateCoresIntegration.PACKETS.getChannel(), channel);
        PacketMap other = new PacketMap();
        other.setModId("other_mod");
        // A different mod id must get its own channel.
        assertNotSame(channel, other.getChannel());

        packets.put("word", WordPacket::new);
        ServerPlayerEntity player = new ServerPlayerEntity(new ServerWorld(), new GameProfile(UUID.randomUUID(), "Dev"));
        // The word packet is only put in the map so far; until the common setup event reaches the
        // map, sending it throws.
        assertThrows(IllegalArgumentException.class, () -> channel.sendToServer(WordPacket.of("early")));
        IEventBus modBus = BusBuilder.builder();
        modBus.register(packets);
        // Posting the setup event on a bus the map is registered to is what registers the word
        // packet with the channel.
        modBus.post(new FMLCommonSetupEvent());

        HANDLED.clear();
        channel.sendToServer(WordPacket.of("hello"));
        channel.sendTo(WordPacket.of("back"), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
        // A packet whose NBT is not valid is dropped.
        channel.sendToServer(WordPacket.of(null));
        assertEquals(List.of("hello PLAY_TO_SERVER Dev", "back PLAY_TO_CLIENT null"), HANDLED);
    }
}

/*
 * Sets up one Forge SimpleChannel for the mod and sends messages over it. registerMessages creates
 * the channel and binds 28 message classes, each to an encoder, a decoder constructor and a
 * handler. Their numeric IDs come from a static counter in registration order. sendToClient and
 * sendToServer both use the same static INSTANCE, so registerMessages must run first; before that
 * INSTANCE is null and either send throws NullPointerException. Because IDs depend on order,
 * client and server must run the identical registration sequence.
 */
package com.galsato.weaponmaster.setup.networking;

import com.galsato.weaponmaster.setup.networking.client.BlacklistCPacket;
import com.galsato.weaponmaster.setup.networking.client.HandActionCPacket;
import com.galsato.weaponmaster.setup.networking.client.HideTickCPacket;
import com.galsato.weaponmaster.setup.networking.client.ItemStackCPacket;
import com.galsato.weaponmaster.setup.networking.client.PositionsCPacket;
import com.galsato.weaponmaster.setup.networking.client.RotationsCPacket;
import com.galsato.weaponmaster.setup.networking.client.ScaleCPacket;
import com.galsato.weaponmaster.setup.networking.client.SelectedSlotCPacket;
import com.galsato.weaponmaster.setup.networking.client.SendHandshakeCPacket;
import com.galsato.weaponmaster.setup.networking.client.SlotAttachmentCPacket;
import com.galsato.weaponmaster.setup.networking.client.SlotMoverCPacket;
import com.galsato.weaponmaster.setup.networking.client.ToggleCPacket;
import com.galsato.weaponmaster.setup.networking.client.UniqueItemSettingsCPacket;
import com.galsato.weaponmaster.setup.networking.client.WhitelistCPacket;
import com.galsato.weaponmaster.setup.networking.server.BlacklistSPacket;
import com.galsato.weaponmaster.setup.networking.server.GetServerConfigSettingsSPacket;
import com.galsato.weaponmaster.setup.networking.server.HandActionSPacket;
import com.galsato.weaponmaster.setup.networking.server.HideTickSPacket;
import com.galsato.weaponmaster.setup.networking.server.ItemStackSPacket;
import com.galsato.weaponmaster.setup.networking.server.PositionsSPacket;
import com.galsato.weaponmaster.setup.networking.server.RotationsSPacket;
import com.galsato.weaponmaster.setup.networking.server.ScaleSPacket;
import com.galsato.weaponmaster.setup.networking.server.SelectedSlotSPacket;
import com.galsato.weaponmaster.setup.networking.server.SlotAttachmentSPacket;
import com.galsato.weaponmaster.setup.networking.server.SlotMoverSPacket;
import com.galsato.weaponmaster.setup.networking.server.ToggleSPacket;
import com.galsato.weaponmaster.setup.networking.server.UniqueItemSettingsSPacket;
import com.galsato.weaponmaster.setup.networking.server.WhitelistSPacket;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class Networking {
    /**
     * Null until registerMessages assigns it; every send method reads it.
     */
    private static SimpleChannel INSTANCE;
    /**
     * Counter behind nextID. It starts at 0 and nothing here resets it, so each registration takes
     * the next integer.
     */
    private static int ID = 0;

    private static int nextID() {
        // Post-increment hands out the current value before bumping it: the first call returns 0
        // and leaves ID at 1.
        return ID++;
    }

    public static void registerMessages() {
        // Channel named weaponmaster_ydm:yearscnetworking with protocol version "1.0". Both
        // acceptance predicates return true, so the client-side and server-side checks accept
        // whatever version string the remote side reports.
        INSTANCE = NetworkRegistry.newSimpleChannel(
                new ResourceLocation("weaponmaster_ydm", "yearscnetworking"),
                () -> "1.0",
                s -> true,
                s -> true);

        // Gets ID 0. Each builder links toBytes to write the message into the buffer, the
        // buffer-taking constructor to read it back, and handle to act on it when it arrives. No
        // NetworkDirection is passed, so the channel itself does not limit which side may send a
        // given message.
        INSTANCE.messageBuilder(SendHandshakeCPacket.class, nextID())
                .encoder(SendHandshakeCPacket::toBytes)
                .decoder(SendHandshakeCPacket::new)
                .consumer(SendHandshakeCPacket::handle)
                .add();

        // Gets ID 1. Inserting a registration anywhere above shifts this and every later ID by
        // one. A client and server with different orders would then decode messages as the wrong
        // class.
        INSTANCE.messageBuilder(GetServerConfigSettingsSPacket.class, nextID())
                .encoder(GetServerConfigSettingsSPacket::toBytes)
                .decoder(GetServerConfigSettingsSPacket::new)
                .consumer(GetServerConfigSettingsSPacket::handle)
                .add();

        // The Positions pair takes IDs 2 and 3. Each remaining setting follows the same pattern,
        // an S class then a C class on consecutive IDs.
        INSTANCE.messageBuilder(PositionsSPacket.class, nextID())
                .encoder(PositionsSPacket::toBytes)
                .decoder(PositionsSPacket::new)
                .consumer(PositionsSPacket::handle)
                .add();
        INSTANCE.messageBuilder(PositionsCPacket.class, nextID())
                .encoder(PositionsCPacket::toBytes)
                .decoder(PositionsCPacket::new)
                .consumer(PositionsCPacket::handle)
                .add();
        INSTANCE.messageBuilder(RotationsSPacket.class, nextID())
                .encoder(RotationsSPacket::toBytes)
                .decoder(RotationsSPacket::new)
                .consumer(RotationsSPacket::handle)
                .add();
        INSTANCE.messageBuilder(RotationsCPacket.class, nextID())
                .encoder(RotationsCPacket::toBytes)
                .decoder(RotationsCPacket::new)
                .consumer(RotationsCPacket::handle)
                .add();
        // Scale pair on IDs 6 and 7; ScaleCPacket is one of the packets
        // ServerHelper.sendAllDataToClient sends.
        INSTANCE.messageBuilder(ScaleSPacket.class, nextID())
                .encoder(ScaleSPacket::toBytes)
                .decoder(ScaleSPacket::new)
                .consumer(ScaleSPacket::handle)
                .add();
        INSTANCE.messageBuilder(ScaleCPacket.class, nextID())
                .encoder(ScaleCPacket::toBytes)
                .decoder(ScaleCPacket::new)
                .consumer(ScaleCPacket::handle)
                .add();
        INSTANCE.messageBuilder(ToggleSPacket.class, nextID())
                .encoder(ToggleSPacket::toBytes)
                .decoder(ToggleSPacket::new)
                .consumer(ToggleSPacket::handle)
                .add();
        INSTANCE.messageBuilder(ToggleCPacket.class, nextID())
                .encoder(ToggleCPacket::toBytes)
                .decoder(ToggleCPacket::new)
                .consumer(ToggleCPacket::handle)
                .add();
        // ItemStack pair on IDs 10 and 11. sendAllDataToClient sends one ItemStackCPacket per
        // non-null display slot, so this message can go out many times per call.
        INSTANCE.messageBuilder(ItemStackSPacket.class, nextID())
                .encoder(ItemStackSPacket::toBytes)
                .decoder(ItemStackSPacket::new)
                .consumer(ItemStackSPacket::handle)
                .add();
        INSTANCE.messageBuilder(ItemStackCPacket.class, nextID())
                .encoder(ItemStackCPacket::toBytes)
                .decoder(ItemStackCPacket::new)
                .consumer(ItemStackCPacket::handle)
                .add();
        INSTANCE.messageBuilder(HideTickSPacket.class, nextID())
                .encoder(HideTickSPacket::toBytes)
                .decoder(HideTickSPacket::new)
                .consumer(HideTickSPacket::handle)
                .add();
        INSTANCE.messageBuilder(HideTickCPacket.class, nextID())
                .encoder(HideTickCPacket::toBytes)
                .decoder(HideTickCPacket::new)
                .consumer(HideTickCPacket::handle)
                .add();
        // Selected-slot pair on IDs 14 and 15; the C message is sent unconditionally whenever a
        // target's PlayerData exists.
        INSTANCE.messageBuilder(SelectedSlotSPacket.class, nextID())
                .encoder(SelectedSlotSPacket::toBytes)
                .decoder(SelectedSlotSPacket::new)
                .consumer(SelectedSlotSPacket::handle)
                .add();
        INSTANCE.messageBuilder(SelectedSlotCPacket.class, nextID())
                .encoder(SelectedSlotCPacket::toBytes)
                .decoder(SelectedSlotCPacket::new)
                .consumer(SelectedSlotCPacket::handle)
                .add();
        INSTANCE.messageBuilder(SlotAttachmentSPacket.class, nextID())
                .encoder(SlotAttachmentSPacket::toBytes)
                .decoder(SlotAttachmentSPacket::new)
                .consumer(SlotAttachmentSPacket::handle)
                .add();
        INSTANCE.messageBuilder(SlotAttachmentCPacket.class, nextID())
                .encoder(SlotAttachmentCPacket::toBytes)
                .decoder(SlotAttachmentCPacket::new)
                .consumer(SlotAttachmentCPacket::handle)
                .add();
        INSTANCE.messageBuilder(SlotMoverSPacket.class, nextID())
                .encoder(SlotMoverSPacket::toBytes)
                .decoder(SlotMoverSPacket::new)
                .consumer(SlotMoverSPacket::handle)
                .add();
        INSTANCE.messageBuilder(SlotMoverCPacket.class, nextID())
                .encoder(SlotMoverCPacket::toBytes)
                .decoder(SlotMoverCPacket::new)
                .consumer(SlotMoverCPacket::handle)
                .add();
        // Blacklist pair on IDs 20 and 21, followed by the whitelist pair on 22 and 23.
        INSTANCE.messageBuilder(BlacklistSPacket.class, nextID())
                .encoder(BlacklistSPacket::toBytes)
                .decoder(BlacklistSPacket::new)
                .consumer(BlacklistSPacket::handle)
                .add();
        INSTANCE.messageBuilder(BlacklistCPacket.class, nextID())
                .encoder(BlacklistCPacket::toBytes)
                .decoder(BlacklistCPacket::new)
                .consumer(BlacklistCPacket::handle)
                .add();
        INSTANCE.messageBuilder(WhitelistSPacket.class, nextID())
                .encoder(WhitelistSPacket::toBytes)
                .decoder(WhitelistSPacket::new)
                .consumer(WhitelistSPacket::handle)
                .add();
        INSTANCE.messageBuilder(WhitelistCPacket.class, nextID())
                .encoder(WhitelistCPacket::toBytes)
                .decoder(WhitelistCPacket::new)
                .consumer(WhitelistCPacket::handle)
                .add();
        // UniqueItemSettings pair on IDs 24 and 25.
        INSTANCE.messageBuilder(UniqueItemSettingsSPacket.class, nextID())
                .encoder(UniqueItemSettingsSPacket::toBytes)
                .decoder(UniqueItemSettingsSPacket::new)
                .consumer(UniqueItemSettingsSPacket::handle)
                .add();
        INSTANCE.messageBuilder(UniqueItemSettingsCPacket.class, nextID())
                .encoder(UniqueItemSettingsCPacket::toBytes)
                .decoder(UniqueItemSettingsCPacket::new)
                .consumer(UniqueItemSettingsCPacket::handle)
                .add();
        INSTANCE.messageBuilder(HandActionSPacket.class, nextID())
                .encoder(HandActionSPacket::toBytes)
                .decoder(HandActionSPacket::new)
                .consumer(HandActionSPacket::handle)
                .add();
        // Last registration, ID 27; after it the counter holds 28.
        INSTANCE.messageBuilder(HandActionCPacket.class, nextID())
                .encoder(HandActionCPacket::toBytes)
                .decoder(HandActionCPacket::new)
                .consumer(HandActionCPacket::handle)
                .add();
    }

    /**
     * Sends over field_71135_a.field_147371_a of the given ServerPlayerEntity with direction
     * PLAY_TO_CLIENT. packet must be an instance of one of the classes registered above for the
     * channel to encode it.
     */
    public static void sendToClient(Object packet, ServerPlayerEntity player) {
        INSTANCE.sendTo(packet, player.field_71135_a.field_147371_a, NetworkDirection.PLAY_TO_CLIENT);
    }

    /**
     * SimpleChannel.sendToServer goes through the client's own connection, so this belongs on the
     * client side. The same registration requirement applies.
     */
    public static void sendToServer(Object packet) {
        INSTANCE.sendToServer(packet);
    }
}

/*
 * Registers the mod's three packet types in the given PacketMap, pairing each string key with the
 * constructor that builds that packet.
 */
package dev.sam.signs_and_signals.packet;

import dev.garvafen.ihatecores.registration.packets.PacketMap;

public class ModPackets {

    public static void create(PacketMap packets) {
        packets.put("sign_workbench_scroll", SignWorkbenchScrollPacket::new);
        packets.put("steel_sign_post_notify_packet", SteelSignPostPacket.Notify::new);
        packets.put("steel_sign_post_load_packet", SteelSignPostPacket.Load::new);
    }

}

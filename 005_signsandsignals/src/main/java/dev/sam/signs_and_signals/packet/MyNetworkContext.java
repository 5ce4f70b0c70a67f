/*
 * Exposes the Forge context held by NetworkContext through get(); SteelSignPostPacket.Notify casts
 * to this type so it can pass that context to reply.
 */
package dev.sam.signs_and_signals.packet;

import dev.garvafen.ihatecores.registration.packets.NetworkContext;

import net.minecraftforge.fml.network.NetworkEvent;

public class MyNetworkContext extends NetworkContext {

    public MyNetworkContext(NetworkEvent.Context internal) {
        super(internal);
    }

    public NetworkEvent.Context get() {
        return internal;
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): the in-process connection of one server player; its
// attributes hold per-connection data. The latest one made is the client's connection to the server.
package net.minecraft.network;

import io.netty.util.DefaultAttributeMap;
import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkManager extends DefaultAttributeMap {
    private static NetworkManager toServer;

    private final ServerPlayerEntity player;

    public NetworkManager(ServerPlayerEntity player) {
        this.player = player;
        toServer = this;
    }

    public ServerPlayerEntity getPlayer() { return player; }

    public static NetworkManager getClientConnection() {
        if (toServer == null) throw new IllegalStateException("no server player connected");
        return toServer;
    }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a server player's connection; vanilla packets sent to the
// client are kept in order in sentPackets.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;

public class ServerPlayNetHandler {
    public final List<IPacket<?>> sentPackets = new ArrayList<>();
    private final NetworkManager manager;

    public ServerPlayNetHandler(ServerPlayerEntity player) { this.manager = new NetworkManager(player); }

    public void func_147359_a(IPacket<?> packet) { sentPackets.add(packet); }

    public NetworkManager func_147298_b() { return manager; }
}

// Stand-in for Minecraft 1.16.5 (not the real code): a server player's connection; vanilla packets sent to the
// client are kept in order in sentPackets.
package net.minecraft.network.play;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.IPacket;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SSetSlotPacket;
import net.minecraft.network.play.server.SUpdateTileEntityPacket;
import net.minecraft.tileentity.SignTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;

public class ServerPlayNetHandler {
    public final List<IPacket<?>> sentPackets = new ArrayList<>();
    public final NetworkManager field_147371_a;
    private final ServerPlayerEntity player;

    public ServerPlayNetHandler(ServerPlayerEntity player) {
        this.field_147371_a = new NetworkManager(player);
        this.player = player;
    }

    /** The host's handling of a sign editor's lines (CUpdateSignPacket): set on the sign at pos if this player edits it. */
    public void updateSign(BlockPos pos, String... lines) {
        TileEntity tile = player.field_70170_p.func_175625_s(pos);
        if (!(tile instanceof SignTileEntity) || ((SignTileEntity) tile).func_145911_b() != player) return;
        for (int i = 0; i < lines.length; i++) ((SignTileEntity) tile).func_212365_a(i, new StringTextComponent(lines[i]));
        ((SignTileEntity) tile).func_145912_a(null);
        tile.func_70296_d();
    }

    /**
     * Sends the packet; on the client's own connection the client handles it: a slot's stack goes into its open
     * menu, a block entity's update to its world.
     */
    public void func_147359_a(IPacket<?> packet) {
        sentPackets.add(packet);
        Minecraft client = Minecraft.func_71410_x();
        if (NetworkManager.getClientConnection() != field_147371_a) return;
        if (packet instanceof SSetSlotPacket && client.field_71439_g != null) ((SSetSlotPacket) packet).apply(client.field_71439_g.field_71070_bA);
        if (packet instanceof SUpdateTileEntityPacket && client.field_71441_e != null) ((SUpdateTileEntityPacket) packet).apply(client.field_71441_e, field_147371_a);
    }

    public NetworkManager func_147298_b() { return field_147371_a; }
}

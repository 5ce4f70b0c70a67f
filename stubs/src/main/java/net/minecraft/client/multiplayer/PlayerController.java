// Stand-in for Minecraft 1.16.5 (not the real code): the client's actions sent to the server it plays on.
package net.minecraft.client.multiplayer;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;

public class PlayerController {
    /** A button of the open menu was clicked: the server's menu of that window handles it. */
    public void func_78756_a(int windowId, int buttonId) {
        ServerPlayerEntity player = NetworkManager.getClientConnection().getPlayer();
        if (player.field_71070_bA.field_75152_c == windowId && player.field_71070_bA.func_75140_a(player, buttonId))
            player.field_71070_bA.func_75142_b();
    }
}

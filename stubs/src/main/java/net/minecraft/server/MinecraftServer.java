// Stand-in for Minecraft 1.16.5 (not the real code): the server; messages to it go to standard output.
package net.minecraft.server;

import java.util.UUID;

import net.minecraft.util.text.ITextComponent;

public class MinecraftServer {
    public void func_145747_a(ITextComponent message, UUID sender) {
        System.out.println("[Server] " + message.func_150261_e());
    }
}

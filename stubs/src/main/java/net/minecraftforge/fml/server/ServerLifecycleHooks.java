// Stand-in for Forge (not the real code): the running server, if any.
package net.minecraftforge.fml.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    /** No server runs in the stand-in. */
    public static MinecraftServer getCurrentServer() { return null; }
}

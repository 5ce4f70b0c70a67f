// Stand-in for Forge (not the real code): the sender of replies on a connection (nothing uses it here).
package net.minecraftforge.fml.network;

public class PacketDispatcher {
}

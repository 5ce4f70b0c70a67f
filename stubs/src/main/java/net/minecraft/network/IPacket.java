// Stand-in for Minecraft 1.16.5 (not the real code): a vanilla packet (kept by the connection; the client handles a slot or block entity update).
package net.minecraft.network;

public interface IPacket<T> {
}

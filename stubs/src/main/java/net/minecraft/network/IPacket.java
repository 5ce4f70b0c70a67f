// Stand-in for Minecraft 1.16.5 (not the real code): a vanilla packet (kept, not sent anywhere).
package net.minecraft.network;

public interface IPacket<T> {
}

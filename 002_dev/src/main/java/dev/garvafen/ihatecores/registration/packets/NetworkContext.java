package dev.garvafen.ihatecores.registration.packets;

import io.netty.util.Attribute;
import io.netty.util.AttributeKey;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDispatcher;

/**
 * Wrapper over Forge's NetworkEvent.Context that exposes only connection details. Queuing work and
 * marking a packet handled stay with NbtPacket.
 */
public class NetworkContext
{
	protected final NetworkEvent.Context internal;
	
	/**
	 * Keeps a reference to the live context, so every getter reports that context's current state.
	 */
	public NetworkContext(NetworkEvent.Context internal)
	{
		this.internal = internal;
	}

	/**
	 * Gets the vanilla NetworkManager.
	 */
	public NetworkManager getNetworkManager() {
		return internal.getNetworkManager();
	}

	/**
	 * Gets the PlayerEntity responsible for this packet.
	 * @return PlayerEntity for a player, null if on the client side or the player has not yet logged in.
	 */
	public ServerPlayerEntity getSender() {
		return internal.getSender();
	}

	/**
	 * Retrieve the scoped {@link AttributeKey} value assigned to this connection for the supplied key
	 *
	 * Note that you should take major care in mutating the contents of this value
	 *
	 * @param key The key
	 * @param <T> The Attribute object value type
	 * @return The attribute value
	 */
	public <T> Attribute<T> attr(AttributeKey<T> key)
	{
		return this.internal.attr(key);
	}

	/**
	 * @return The side of the packet receipt
	 */
	public NetworkDirection getDirection()
	{
		return this.internal.getDirection();
	}

	/**
	 * @return The packet dispatcher for this network event
	 */
	public PacketDispatcher getPacketDispatcher()
	{
		return this.internal.getPacketDispatcher();
	}

}

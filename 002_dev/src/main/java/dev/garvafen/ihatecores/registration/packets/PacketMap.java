package dev.garvafen.ihatecores.registration.packets;

import dev.garvafen.ihatecores.api.RegistryMap;
import dev.garvafen.ihatecores.registration.events.StartupEventHandler;
import dev.garvafen.ihatecores.util.GenericsUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;

import javax.annotation.Nonnull;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

public class PacketMap extends RegistryMap<NbtPacket> implements StartupEventHandler
{
	/**
	 * Shared by every PacketMap and keyed by "modid:network", so maps with the same mod id reuse
	 * one channel.
	 */
	protected final static Map<String, SimpleChannel> CHANNELS = new HashMap<>();
	/**
	 * Next free discriminator of each channel, so maps sharing a channel never reuse an index.
	 */
	protected final static Map<SimpleChannel, Integer> NEXT_INDEX = new HashMap<>();
	
	/**
	 * Client and server accept a peer only if it reports exactly this version string.
	 */
	protected final String version = "1.0";
	protected SimpleChannel channel = null;
	protected final List<Consumer<SimpleChannel>> queue = new ArrayList<>();
	
	public PacketMap()
	{
		super(NbtPacket.class);
	}
	
	public SimpleChannel getChannel()
	{
		return channel;
	}
	
	/**
	 * On failure the stack trace is printed and channel keeps its previous value. If that value is
	 * null, onCommonSetup registers nothing.
	 */
	protected void tryCreateChannel(String modid)
	{
		ResourceLocation loc = new ResourceLocation(modid, "network");
		try
		{
			if (CHANNELS.containsKey(loc.toString())) this.channel = CHANNELS.get(loc.toString());
			else
			{
				this.channel = NetworkRegistry.newSimpleChannel(loc, () -> version, v -> v.equals(version), v -> v.equals(version));
				CHANNELS.put(loc.toString(), channel);
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void setModId(@Nonnull String modid)
	{
		super.setModId(modid);
		tryCreateChannel(modid);
	}
	
	/**
	 * The decoder returns the same packet instance passed here, refilled on each decode. Its
	 * runtime class is the message type.
	 */
	protected <P extends NbtPacket> void registerPacket(SimpleChannel channel, P packet)
	{
		int index = NEXT_INDEX.merge(channel, 1, Integer::sum) - 1;
		Class<P> clazz = GenericsUtil.castOrNull(packet.getClass());
		channel.registerMessage
		(
			index,
			clazz,
			NbtPacket::encode,
			buffer -> { packet.decode(buffer); return packet; },
			NbtPacket::handle
		);
	}
	
	@Override
	public NbtPacket put(String name, NbtPacket packet)
	{
		// Registration waits until common setup, when the channel exists; each packet then gets the
		// next free discriminator of that channel. A refused name queues nothing.
		if (isInsertable(name)) queue.add(channel -> registerPacket(channel, packet));
		return super.put(name, packet);
	}
	
	/**
	 * The factory is called once with an empty compound. That instance is both stored in the map
	 * and used for decoding.
	 */
	public NbtPacket put(String name, Function<CompoundNBT, NbtPacket> packet)
	{
		return put(name, packet.apply(new CompoundNBT()));
	}

	@SubscribeEvent
	public void onCommonSetup(FMLCommonSetupEvent e)
	{
		// With no channel, queued registrations are skipped and the queue is left as is. A map
		// shared by several mods hears this once per mod bus, so the queue is emptied after use.
		if (channel != null) queue.forEach(queued -> queued.accept(channel));
		if (channel != null) queue.clear();
	}
}

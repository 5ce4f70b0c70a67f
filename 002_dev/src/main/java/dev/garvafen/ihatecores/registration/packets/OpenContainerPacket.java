/*
 * Sends a container opening to the client: the compound holds the type's numeric registry id, the
 * window id and extra data, and a text component follows it in the buffer. One instance is decoded
 * again for each packet, so decode records each component against the compound it came with, and
 * handle restores that pair before passing the packet to OpenContainerPacketHandler.
 */
package dev.garvafen.ihatecores.registration.packets;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;

public class OpenContainerPacket extends NbtPacket
{
	/**
	 * Written after the compound by encode, read back by decode.
	 */
	protected ITextComponent component;
	/**
	 * The component decoded with each compound, so a queued handler gets its own back after a
	 * later decode has overwritten component. Used only while this instance is locked.
	 */
	protected final Map<CompoundNBT, ITextComponent> decodedComponents = new IdentityHashMap<>();
	
	protected static CompoundNBT createNbt(ContainerType<?> type, int windowId, CompoundNBT data)
	{
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74768_a("type", Registry.field_218366_G.func_148757_b(type));
		nbt.func_74768_a("windowId", windowId);
		nbt.func_218657_a("data", data);
		return nbt;
	}
	
	public OpenContainerPacket(CompoundNBT nbt)
	{
		super(nbt);
	}
	
	public OpenContainerPacket(ContainerType<?> type, int windowId, ITextComponent component, CompoundNBT data)
	{
		this(createNbt(type, windowId, data));
		this.component = component;
	}

	@Override
	public void encode(PacketBuffer buffer)
	{
		super.encode(buffer);
		buffer.func_179256_a(component);
	}

	@Override
	public synchronized void decode(PacketBuffer buffer)
	{
		super.decode(buffer);
		component = buffer.func_179258_d();
		decodedComponents.put(nbt, component);
	}

	@Override
	public boolean validateNbt(CompoundNBT nbt)
	{
		return true;
	}

	@Override
	public void handle(NetworkContext context)
	{
		// nbt here is the snapshot NbtPacket swapped in, so the identity lookup finds the
		// component decoded with it; removing the entry keeps the map from growing.
		if (decodedComponents.containsKey(nbt)) component = decodedComponents.remove(nbt);
		OpenContainerPacketHandler.tryHandle(this);
	}
}

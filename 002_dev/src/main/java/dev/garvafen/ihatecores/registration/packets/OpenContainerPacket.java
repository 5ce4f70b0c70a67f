package dev.garvafen.ihatecores.registration.packets;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.ITextComponent;

public class OpenContainerPacket extends NbtPacket
{
	/**
	 * Travels outside the NBT: encode writes it after the compound and decode reads it after. Both
	 * orders must match.
	 */
	protected ITextComponent component;
	
	/**
	 * The container type is stored as an int from the registry, and the handler resolves that same
	 * int on the receiving side.
	 */
	protected static CompoundNBT createNbt(ContainerType<?> type, int windowId, CompoundNBT data)
	{
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74768_a("type", Registry.field_218366_G.func_148757_b(type));
		nbt.func_74768_a("windowId", windowId);
		nbt.func_218657_a("data", data);
		return nbt;
	}
	
	/**
	 * Leaves component null until decode fills it.
	 */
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
	public void decode(PacketBuffer buffer)
	{
		super.decode(buffer);
		component = buffer.func_179258_d();
	}

	@Override
	public boolean validateNbt(CompoundNBT nbt)
	{
		// Any compound is accepted. An unknown type is dealt with in the handler, which then
		// returns early.
		return true;
	}

	@Override
	public void handle(NetworkContext context)
	{
		OpenContainerPacketHandler.tryHandle(this);
	}
}

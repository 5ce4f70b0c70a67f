/*
 * Base for packets that carry one compound, sent whole by encode and decode. The network handle
 * checks a snapshot with validateNbt, then on the work queue puts that snapshot back into nbt
 * around the subclass handle.
 */
package dev.garvafen.ihatecores.registration.packets;

import java.util.function.Supplier;

import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public abstract class NbtPacket
{
	protected CompoundNBT nbt;
	
	public NbtPacket(CompoundNBT nbt)
	{
		this.nbt = nbt;
	}
	
	public void encode(PacketBuffer buffer)
	{
		buffer.func_150786_a(nbt);
	}
	
	public synchronized void decode(PacketBuffer buffer)
	{
		nbt = buffer.func_150793_b();
	}
	
	public abstract boolean validateNbt(CompoundNBT nbt);
	
	public void handle(Supplier<NetworkEvent.Context> supplier)
	{
		CompoundNBT received;
		// PacketMap's decoder reuses one instance, so a later decode may overwrite nbt before the
		// queued work runs; this snapshot keeps each handle on its own compound.
		synchronized (this) { received = nbt; }
		if (!validateNbt(received)) return;
		NetworkEvent.Context context = supplier.get();
		context.enqueueWork(() -> {
			synchronized (this)
			{
				CompoundNBT latest = nbt;
				nbt = received;
				try { handle(new NetworkContext(context)); }
				finally { nbt = latest; }
			}
		});
		context.setPacketHandled(true);
	}
	
	public abstract void handle(NetworkContext context);
}

/*
 * Runs a consumer picked when the packet is built. The constructor files it under a random UUID in
 * a static map and sends only that id, which handle looks up in that map on the receiving JVM.
 */
package dev.garvafen.ihatecores.registration.packets;

import java.util.concurrent.ConcurrentHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.nbt.CompoundNBT;

@Deprecated
public class CustomPacket extends NbtPacket
{
	protected static CompoundNBT createNbt(Consumer<NetworkContext> consumer)
	{
		UUID id = UUID.randomUUID();
		queue.put(id, consumer);
		CompoundNBT nbt = new CompoundNBT();
		nbt.func_74778_a("id", id.toString());
		return nbt;
	}

	protected final static Map<UUID, Consumer<NetworkContext>> queue = new ConcurrentHashMap<>();
	
	public CustomPacket(CompoundNBT nbt)
	{
		super(nbt);
	}
	
	public CustomPacket(Consumer<NetworkContext> consumer)
	{
		super(createNbt(consumer));
	}
	
	@Override
	public boolean validateNbt(CompoundNBT nbt)
	{
		return nbt.func_74764_b("id");
	}

	@Override
	public void handle(NetworkContext context)
	{
		// An id not in the map, such as one already used, does nothing; the entry is removed only
		// after the consumer returns.
		UUID id = UUID.fromString(nbt.func_74779_i("id"));
		Consumer<NetworkContext> consumer = queue.get(id);
		if (consumer == null) return;
		consumer.accept(context);
		queue.remove(id);
	}
}

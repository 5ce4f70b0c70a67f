/*
 * On the client only, rebuilds the container an OpenContainerPacket describes and opens its
 * screen. It reads the type and window id from the compound, feeds the data compound through a
 * fresh buffer to the type's factory, and only when ScreenRegistry gives a screen does it assign
 * the container to the player, show the screen and post the container-open event.
 */
package dev.garvafen.ihatecores.registration.packets;

import dev.garvafen.ihatecores.registration.events.ScreenRegistry;

import io.netty.buffer.Unpooled;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.DistExecutor;

public class OpenContainerPacketHandler
{
	public static void tryHandle(OpenContainerPacket packet)
	{
		DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> {
			Minecraft mc = Minecraft.func_71410_x();
			ClientPlayerEntity clientPlayer = mc.field_71439_g;
			// With no client player yet, or with an unknown type id, the packet is dropped without
			// effect.
			if (clientPlayer == null) return;
			
			CompoundNBT nbt = packet.nbt;
		    ContainerType<?> type = Registry.field_218366_G.func_148745_a(nbt.func_74762_e("type"));
		    if (type == null) {
		    	return;
		    }

		    int windowId = nbt.func_74762_e("windowId");
		    
		    // The factory reads its extra data from a buffer, so the compound is written into a
		    // new one.
		    PacketBuffer data = new PacketBuffer(Unpooled.buffer());
		    data.func_150786_a(nbt.func_74775_l("data"));
		    
		    Container clientContainer = type.create(windowId, clientPlayer.field_71071_by, data);
			ScreenRegistry.getScreen(clientContainer, clientPlayer.field_71071_by, packet.component).ifPresent(s -> {
				clientPlayer.field_71070_bA = clientContainer;
				mc.func_147108_a(s);
				MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(clientPlayer, clientContainer));
			});
		});
	}
}

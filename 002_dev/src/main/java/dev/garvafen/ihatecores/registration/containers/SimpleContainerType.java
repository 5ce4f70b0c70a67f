package dev.garvafen.ihatecores.registration.containers;

import io.netty.buffer.Unpooled;

import javax.annotation.ParametersAreNonnullByDefault;

import mcp.MethodsReturnNonnullByDefault;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;

/**
 * An extension of {@link ContainerType} that creates its containers through an {@link IFactory},
 * which also receives the container type and a packet buffer.
 */
@ParametersAreNonnullByDefault
@MethodsReturnNonnullByDefault
public class SimpleContainerType<C extends Container> extends ContainerType<C> {
    protected final IFactory<C> field_221530_x;

    /**
     * Returns a container type of a SimpleContainerType.
     */
    public static <C extends Container> ContainerType<C> of(IFactory<C> constructor) {
        return new SimpleContainerType<>(constructor);
    }

    /**
     * Creates a container type backed by the given factory.
     */
    public SimpleContainerType(IFactory<C> constructor) {
        // The base factory returns null and is never reached, because both creation methods below
        // are overridden.
        super((id, inv) -> null);
        this.field_221530_x = constructor;
    }

    @Override
    public C func_221506_a(int id, PlayerInventory playerInventory) {
        // The no-buffer path hands the factory a new empty buffer, so factories always receive a
        // buffer.
        return field_221530_x.create(this, id, playerInventory, new PacketBuffer(Unpooled.buffer()));
    }

    @Override
    public C create(int id, PlayerInventory playerInventory, PacketBuffer buffer) {
        return field_221530_x.create(this, id, playerInventory, buffer);
    }

    public interface IFactory<C extends Container> {
        C create(ContainerType<?> type, int id, PlayerInventory playerInventory, PacketBuffer buffer);
    }
}
